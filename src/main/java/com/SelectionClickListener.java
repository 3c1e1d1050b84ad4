package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

/** Opens the image that is double-clicked in the editor's file tree. */
class SelectionClickListener extends MouseAdapter {

	final ImageEditorPanel owner;

	SelectionClickListener(ImageEditorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		File file = ImageEditorPanel.getTree(owner).getSelectedFile();
		if (e.getClickCount() == 2 && file != null) {
			owner.loadFile(file);
		}
	}
}
