/*
 * Reacts to presses on a file list by handing the selected file to the chooser and moving focus to
 * its approve control. When approve-on-click is enabled and that control is a button, the listener
 * clicks it, which approves the choice at once. A press with no selection does nothing.
 */
package com;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.AbstractButton;

class FileListMouseListener extends MouseAdapter {
    final BaseFileList list;
    final FileSettings chooser;

    FileListMouseListener(final FileSettings chooser, final BaseFileList list) {
        this.chooser = chooser;
        this.list = list;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        if (list.getSelectedIndex() != -1) {
            chooser.selectFile((File) list.getSelectedValue());
            Component c = chooser.getApproveComponent();
            c.requestFocus();
            c.requestFocusInWindow();
            // doClick fires the button's own listeners, as a real press would.
            if (FileSettings.isApproveOnClick(chooser) && c instanceof AbstractButton) {
                ((AbstractButton) c).doClick();
            }
        }
    }
}
