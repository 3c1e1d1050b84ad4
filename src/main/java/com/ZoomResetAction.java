package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Sets the zoom slider back to the canvas's first zoom. */
class ZoomResetAction implements ActionListener {

	final ImageEditorPanel owner;
	final ValueSlider slider;

	ZoomResetAction(ImageEditorPanel owner, ValueSlider slider) {
		this.owner = owner;
		this.slider = slider;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		slider.setValue(ImageCanvas.DEFAULT_ZOOM);
	}
}
