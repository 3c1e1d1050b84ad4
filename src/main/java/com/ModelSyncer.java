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
		this.slider.removeChangeListener(ImageEditorPanel.sliderListenerOf(this.panel));
		this.slider.setValue(ImageEditorPanel.canvasOf(this.panel).getValue());
		this.slider.addChangeListener(ImageEditorPanel.sliderListenerOf(this.panel));
	}
}
