/*
 * Mirrors a toggle button's selected state into a ColorChooserPanel each time the button fires an
 * action, so the panel follows the checkbox.
 */
package com.briravik;

import com.ToggleButtonBase;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckBoxActionListener implements ActionListener {
	final ToggleButtonBase checkBox;
	final ColorChooserPanel panel;

	CheckBoxActionListener(ColorChooserPanel panel, ToggleButtonBase checkBox) {
		this.panel = panel;
		this.checkBox = checkBox;
	}

	public void actionPerformed(ActionEvent e) {
		this.panel.setSelected(this.checkBox.isSelected());
	}
}
