package com.briravik;

import com.LabeledCheckBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckBoxActionListener implements ActionListener {
	final LabeledCheckBox checkBox;
	final ColorChooserPanel panel;

	CheckBoxActionListener(ColorChooserPanel panel, LabeledCheckBox checkBox) {
		this.panel = panel;
		this.checkBox = checkBox;
	}

	public void actionPerformed(ActionEvent e) {
		this.panel.setPaletteVisible(this.checkBox.isSelected());
	}
}
