package com;

import java.awt.Insets;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.plaf.ButtonUI;

/** A check box whose text comes from a key of the program's texts. */
public class ToggleButtonBase extends JCheckBox {
	/** An obfuscator guard: its readers take their normal path while it is set. */
	private static final support.GuardException[] guards = new support.GuardException[0];

	public static support.GuardException[] getGuards() {
		return guards;
	}

	public ToggleButtonBase() {
		setOpaque(false);
	}

	public ToggleButtonBase(String text) {
		super(text);
		setOpaque(false);
	}

	// a subclass may put in its own model while the button is made: the state is set after that
	public ToggleButtonBase(String text, boolean selected) {
		super(text);
		setSelected(selected);
		setOpaque(false);
	}

	public ToggleButtonBase(Icon icon) {
		super(icon);
		setOpaque(false);
	}

	public ToggleButtonBase(Icon icon, boolean selected) {
		super(icon);
		setSelected(selected);
		setOpaque(false);
	}

	public ToggleButtonBase(String text, Icon icon) {
		super(text, icon);
		setOpaque(false);
	}

	public ToggleButtonBase(String text, Icon icon, boolean selected) {
		super(text, icon);
		setSelected(selected);
		setOpaque(false);
	}

	public ToggleButtonBase(Action action) {
		super(action);
		setOpaque(false);
	}

	public ButtonUI getCheckUI() {
		return getUI();
	}

	public void setLabelKey(String key, Object[] args) {
		setText(Messages.format(key, args));
	}

	/** Keeps the box's state in the settings under the group and key (the default until it is set). */
	public void bindSetting(String group, String key, Boolean defaultValue) {
		new CheckBoxBinding(new ComponentBinding2(this, group, key, defaultValue, true, true));
	}

	public void setMargins(int top, int left, int bottom, int right) {
		setMargin(new Insets(top, left, bottom, right));
	}

	public void setBorderVisible(boolean visible) {
		setBorderPainted(visible);
	}

	public void setTopInset(int top) {
		Insets margin = getMargin();
		setMargins(top, margin.left, margin.bottom, margin.right);
	}

	public void setBottomInset(int bottom) {
		Insets margin = getMargin();
		setMargins(margin.top, margin.left, bottom, margin.right);
	}

	/** The gap between the box and its text. */
	public void setGap(int gap) {
		setIconTextGap(gap);
	}
}
