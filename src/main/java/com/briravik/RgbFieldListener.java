package com.briravik;

import java.awt.Color;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeListener;

/** Takes the colour typed in the red, green and blue fields (0-255). */
class RgbFieldListener implements CaretListener {
	final ColorChooserPanel panel;
	final ChangeListener paletteListener;

	RgbFieldListener(ColorChooserPanel panel, ChangeListener paletteListener) {
		this.panel = panel;
		this.paletteListener = paletteListener;
	}

	@Override
	public void caretUpdate(CaretEvent e) {
		if (ColorChooserPanel.isUpdating(panel)) {
			return;
		}
		try {
			int r = Integer.parseInt(ColorChooserPanel.getRedField(panel).getText().trim());
			int g = Integer.parseInt(ColorChooserPanel.getGreenField(panel).getText().trim());
			int b = Integer.parseInt(ColorChooserPanel.getBlueField(panel).getText().trim());
			if ((r | g | b) < 0 || r > 255 || g > 255 || b > 255) {
				return;
			}
			HsbFieldListener.take(panel, new Color(r, g, b), paletteListener, Palettes.rgbField);
		} catch (NumberFormatException ignored) {
			// not a colour yet
		}
	}
}
