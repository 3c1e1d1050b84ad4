package com;

import java.io.File;

/** Enables the file chooser dialog's OK button while a file is chosen. */
class SelectionListener2 implements FileListener {
	final FileChooserDialog dialog;

	SelectionListener2(FileChooserDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onFile(File file) {
		dialog.setOkEnabled(file);
	}
}
