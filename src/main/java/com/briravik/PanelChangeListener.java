/*
 * On a change, stores the palette's color into the panel and then propagates it through
 * updateFromSource, naming Palettes.palette as the source.
 */
package com.briravik;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PanelChangeListener implements ChangeListener {
	final ColorChooserPanel panel;

	PanelChangeListener(ColorChooserPanel panel) {
		this.panel = panel;
	}

	public void stateChanged(ChangeEvent e) {
		ColorChooserPanel.assignColor(this.panel, ColorChooserPanel.getPalette(this.panel).getColor());
		ColorChooserPanel.updateFromSource(this.panel, ColorChooserPanel.getColorOf(this.panel), Palettes.palette);
	}
}
