package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.SwingUtilities;

class FileListMouseListener2 extends MouseAdapter {
    final FileChooserPanel list;

    FileListMouseListener2(FileChooserPanel list) {
        this.list = list;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // locationToIndex returns the nearest row, or -1 for an empty list. A press below the last
        // row therefore still picks the last file.
        int index = FileChooserPanel.getSuggestionList(this.list).getUI().locationToIndex(FileChooserPanel.getSuggestionList(this.list), e.getPoint());
        if (SwingUtilities.isLeftMouseButton(e) &&
                index != -1)
            FileChooserPanel.applyFileOf(this.list, (File) FileChooserPanel.getSuggestionList(this.list).getModel().getElementAt(index));
    }
}
