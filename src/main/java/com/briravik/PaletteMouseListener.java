package com.briravik;

import com.ActionButton;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.SwingUtilities;

/** A double click on the palette accepts its colour, as the accepting button does. */
class PaletteMouseListener extends MouseAdapter {
	final ColorChooserPanel panel;
	final ActionButton accept;

	PaletteMouseListener(ColorChooserPanel panel, ActionButton accept) {
		this.panel = panel;
		this.accept = accept;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
			accept.doClick();
		}
	}
}
