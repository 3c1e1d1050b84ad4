/*
 * Transfer handler for the ImageEditorPanel tree that offers only copying and exports the selected
 * file's absolute path as plain text.
 */
package com;

import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

class FileTransferHandler2 extends TransferHandler {
    final ImageEditorPanel owner;

    FileTransferHandler2(ImageEditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public int getSourceActions(JComponent component) {
        return COPY;
    }

    @Override
    protected Transferable createTransferable(JComponent component) {
        // With no selection it returns null, which TransferHandler treats as nothing to transfer;
        // otherwise only the single path from getSelectedFile is exported.
        return ImageEditorPanel.getTree(this.owner).getSelectionCount() > 0?new StringSelection(ImageEditorPanel.getTree(this.owner).getSelectedFile().getAbsolutePath()):null;
    }
}
