package com;

import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.util.List;

import javax.swing.TransferHandler;

/** Opens the first image file that is dropped on the editor's canvas. */
class FileDropHandler2 extends TransferHandler {

	final ImageEditorPanel owner;

	FileDropHandler2(ImageEditorPanel owner) {
		this.owner = owner;
	}

	@Override
	public boolean canImport(TransferSupport support) {
		return support.isDataFlavorSupported(DataFlavor.javaFileListFlavor);
	}

	@Override
	public boolean importData(TransferSupport support) {
		try {
			List<?> files = (List<?>) support.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
			if (!files.isEmpty()) {
				owner.loadFile((File) files.get(0));
				return true;
			}
		} catch (Exception e) {
			ErrorReporter.report(this, e);
		}
		return false;
	}
}
