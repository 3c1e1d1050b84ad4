package com.briravik;

import java.awt.Color;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeListener;

/** Takes the colour typed in the hue (0-360), saturation and brightness (0-100) fields. */
class HsbFieldListener implements CaretListener {
	final ColorChooserPanel panel;
	final ChangeListener paletteListener;

	HsbFieldListener(ColorChooserPanel panel, ChangeListener paletteListener) {
		this.panel = panel;
		this.paletteListener = paletteListener;
	}

	@Override
	public void caretUpdate(CaretEvent e) {
		if (ColorChooserPanel.isUpdating(panel)) {
			return;
		}
		try {
			int h = Integer.parseInt(ColorChooserPanel.getHueField(panel).getText().trim());
			int s = Integer.parseInt(ColorChooserPanel.getSaturationField(panel).getText().trim());
			int b = Integer.parseInt(ColorChooserPanel.getBrightnessField(panel).getText().trim());
			if (h < 0 || h > 360 || s < 0 || s > 100 || b < 0 || b > 100) {
				return;
			}
			take(panel, new ColorComponents(h / 360f, s / 100f, b / 100f).toColor(), paletteListener, Palettes.hsbField);
		} catch (NumberFormatException ignored) {
			// not a colour yet
		}
	}

	/** Makes the typed colour the panel's, without the palette telling the panel of it again. */
	static void take(ColorChooserPanel panel, Color color, ChangeListener paletteListener, Palettes source) {
		ColorChooserPanel.assignColor(panel, color);
		ColorPicker palette = ColorChooserPanel.getPalette(panel);
		palette.removeChangeListener(paletteListener);
		ColorChooserPanel.updateFromSource(panel, color, source);
		palette.addChangeListener(paletteListener);
	}
}
