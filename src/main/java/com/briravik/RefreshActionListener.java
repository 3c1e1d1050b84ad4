package com.briravik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener {
	final ColorChooserPanel panel;

	RefreshActionListener(ColorChooserPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent ev) {
		ColorChooserPanel.setState(this.panel, 1);
		this.panel.applyColor(this.panel.getColor());
		ColorChooserPanel.fireAction(this.panel, ev);
	}
}
