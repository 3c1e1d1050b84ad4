package com.briravik;

import java.awt.Color;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeListener;

/** Takes the colour typed in the hex field (six digits, without the #). */
class HexFieldListener implements CaretListener {
	final ColorChooserPanel panel;
	final ChangeListener paletteListener;

	HexFieldListener(ColorChooserPanel panel, ChangeListener paletteListener) {
		this.panel = panel;
		this.paletteListener = paletteListener;
	}

	@Override
	public void caretUpdate(CaretEvent e) {
		if (ColorChooserPanel.isUpdating(panel)) {
			return;
		}
		String text = ColorChooserPanel.getHexField(panel).getText().trim();
		if (text.length() != 6) {
			return;
		}
		try {
			HsbFieldListener.take(panel, new Color(Integer.parseInt(text, 16)), paletteListener, Palettes.hexField);
		} catch (NumberFormatException ignored) {
			// not a colour yet
		}
	}
}
