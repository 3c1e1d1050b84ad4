package com;

import java.awt.Insets;
import javax.swing.JCheckBox;

/** A check box whose text comes from a key of the program's texts. */
public class ToggleButtonBase extends JCheckBox {
	public ToggleButtonBase() {
		setOpaque(false);
	}

	public void setLabelKey(String key, Object[] args) {
		setText(Messages.format(key, args));
	}

	public void setMargins(int top, int left, int bottom, int right) {
		setMargin(new Insets(top, left, bottom, right));
	}
}
