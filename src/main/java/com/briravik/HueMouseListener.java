package com.briravik;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Pressing or dragging on the hue slider picks the hue at the pointer's height. */
class HueMouseListener extends MouseAdapter {
	final HueSlider slider;

	HueMouseListener(HueSlider slider) {
		this.slider = slider;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		pick(e);
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		pick(e);
	}

	private void pick(MouseEvent e) {
		Component bar = HueSlider.sliderAreaOf(slider);
		int height = Math.max(1, bar.getHeight() - 4);
		HueSlider.setHueOf(slider, Math.round(360f * (e.getY() - bar.getY() - 2) / height), true);
	}
}
