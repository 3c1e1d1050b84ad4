/*
 * Reacts only to background changes; the color passed in is not used, and the panel is set to the
 * color bar's bottom color instead.
 */
package com.briravik;

import com.ColorListener;

import java.awt.Color;

class PanelColorListener implements ColorListener {
	final ColorChooserPanel panel;

	PanelColorListener(ColorChooserPanel panel) {
		this.panel = panel;
	}

	public void applyForeground(Color c) {
	}

	public void applyBackground(Color c) {
		this.panel.setColor(ColorChooserPanel.getColorBar(this.panel).getBottomColor());
	}
}
