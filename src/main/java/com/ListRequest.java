package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

/** Saves the editor's image over the file it came from. */
class ListRequest implements ActionListener {

	final ImageEditorPanel owner;

	ListRequest(ImageEditorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String path = ImageEditorPanel.getImagePathOf(owner);
		if (path != null) {
			try {
				ImageEditorPanel.saveFileOf(owner, new File(path));
			} catch (IOException ex) {
				ErrorReporter.report(this, ex);
			}
		}
	}
}
