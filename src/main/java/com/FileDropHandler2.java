package com;

import java.io.File;
import java.util.List;

/** Opens the first image file that is dropped on the editor's canvas. */
class FileDropHandler2 extends FileTransferHandler {

	final ImageEditorPanel owner;

	FileDropHandler2(ImageEditorPanel owner) {
		this.owner = owner;
	}

	@Override
	public boolean importFiles(List<File> files) {
		if (!files.isEmpty()) {
			owner.loadFile(files.get(0));
			return true;
		}
		return false;
	}
}
