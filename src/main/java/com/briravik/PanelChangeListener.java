package com.briravik;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PanelChangeListener implements ChangeListener {
	final ColorChooserPanel panel;

	PanelChangeListener(ColorChooserPanel panel) {
		this.panel = panel;
	}

	public void stateChanged(ChangeEvent e) {
		ColorChooserPanel.updateShade(this.panel, ColorChooserPanel.shadeOf(this.panel).getColor());
		ColorChooserPanel.updatePicker(this.panel, ColorChooserPanel.pickerOf(this.panel), Palettes.palette);
	}
}
