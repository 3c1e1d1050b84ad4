package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Clears the nine-patch data of the editor's image: no stretched pixels, the whole image as content. */
class StateToggleAction implements ActionListener {

	final ImageEditorPanel owner;

	StateToggleAction(ImageEditorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ImageCanvas canvas = ImageEditorPanel.canvasOf(owner);
		if (!canvas.isEmpty() && !canvas.isLocked()) {
			canvas.setValue(new NinePatchImage(canvas.getImage()));
		}
	}
}
