/*
 * Mouse listener for the CaretHandler's suggestion list: a left-button press over a row selects
 * the File held in that row through CaretHandler.selectFile.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.SwingUtilities;

class FileListMouseListener2 extends MouseAdapter {
    final CaretHandler list;

    FileListMouseListener2(CaretHandler list) {
        this.list = list;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // locationToIndex gives -1 for an empty list, and that index is rejected before the model
        // is read.
        int index = CaretHandler.suggestionListOf(this.list).getUI().locationToIndex(CaretHandler.suggestionListOf(this.list), e.getPoint());
        if (SwingUtilities.isLeftMouseButton(e) &&
                index != -1)
            CaretHandler.selectFile(this.list, (File) CaretHandler.suggestionListOf(this.list).getModel().getElementAt(index));
    }
}
