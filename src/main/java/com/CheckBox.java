package com;

import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JToggleButton;

/**
 * A tool bar toggle button whose tool tip comes from a text key.
 */
public class CheckBox extends JToggleButton {

	public CheckBox(Icon icon) {
		super(icon);
	}

	public CheckBox(String text, Icon icon) {
		super(text, icon);
	}

	public void setToolTipKey(String key) {
		putClientProperty(Messages.TOOL_TIP_KEY, key);
		setToolTipText(Messages.getText(key));
	}

	public void setRolloverStyle(boolean rollover) {
		setRolloverEnabled(rollover);
	}

	public void setPaintBackground(boolean paint) {
		setContentAreaFilled(paint);
	}

	public void setShowText(boolean show) {
		setHideActionText(!show);
	}

	public void setPaintFocus(boolean paint) {
		setFocusPainted(paint);
	}

	public void setCompact(boolean compact) {
		setMargin(compact ? new Insets(0, 0, 0, 0) : null);
	}

	public void setInsetSize(int size) {
		setMargin(new Insets(size, size, size, size));
	}
}
