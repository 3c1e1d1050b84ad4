/*
 * Tree selection listener that loads the file selected in the owner's tree, but only while the
 * owner reports isPristine and at least one node is selected, so clearing the selection loads
 * nothing.
 */
package com;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class TreeSelectionHandler2 implements TreeSelectionListener {
    final ImageEditorPanel owner;

    TreeSelectionHandler2(ImageEditorPanel owner) {
        this.owner = owner;
    }

    public void valueChanged(TreeSelectionEvent e) {
        if (ImageEditorPanel.isPristine(owner) && ImageEditorPanel.getTree(owner).getSelectionCount() > 0) {
            owner.loadFile(ImageEditorPanel.getTree(owner).getSelectedFile());
        }
    }
}
