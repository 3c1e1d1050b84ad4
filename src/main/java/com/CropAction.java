package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

/** Fits the content area of the editor's image to its pixels that are not fully transparent. */
class CropAction implements ActionListener {

	final ImageEditorPanel owner;

	CropAction(ImageEditorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ImageCanvas canvas = ImageEditorPanel.canvasOf(owner);
		if (canvas.isEmpty() || canvas.isLocked()) {
			return;
		}
		BufferedImage image = canvas.getImage();
		int left = image.getWidth();
		int top = image.getHeight();
		int right = -1;
		int bottom = -1;
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				if ((image.getRGB(x, y) >>> 24) != 0) {
					left = Math.min(left, x);
					top = Math.min(top, y);
					right = Math.max(right, x);
					bottom = Math.max(bottom, y);
				}
			}
		}
		if (right >= 0) {
			NinePatchImage patch = Serializer.deepCopy(canvas.getValue());
			patch.setRect(top, left, image.getHeight() - 1 - bottom, image.getWidth() - 1 - right);
			canvas.setValue(patch);
		}
	}
}
