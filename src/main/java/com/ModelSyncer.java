/*
 * Copies the canvas zoom into the slider when notified, detaching the panel's change listener
 * around setValue so the programmatic update is not reported back to the panel as a slider change.
 */
package com;

class ModelSyncer implements Notifiable {
	final ValueSlider slider;
	final ImageEditorPanel panel;

	ModelSyncer(ImageEditorPanel fp, ValueSlider npemp) {
		this.panel = fp;
		this.slider = npemp;
	}

	@Override
	public void notifyChanged() {
		this.slider.removeChangeListener(ImageEditorPanel.getChangeListener(this.panel));
		this.slider.setValue(ImageEditorPanel.canvasOf(this.panel).getZoom());
		this.slider.addChangeListener(ImageEditorPanel.getChangeListener(this.panel));
	}
}
