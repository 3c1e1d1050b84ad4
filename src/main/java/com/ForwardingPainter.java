package com;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Zooms the canvas to the slider's value. */
class ForwardingPainter implements ChangeListener {

	final ImageEditorPanel owner;
	final ValueSlider slider;

	ForwardingPainter(ImageEditorPanel owner, ValueSlider slider) {
		this.owner = owner;
		this.slider = slider;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		ImageEditorPanel.canvasOf(owner).setZoom(slider.getValue());
	}
}
