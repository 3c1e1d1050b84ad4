package com;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.JComponent;

/**
 * A text field with a component at its end, as the client's quick-connect box has its history
 * button (written from {@code unnamed.SearchBox}).
 */
public class BasePanel4 extends TextInputField {
	private static final long serialVersionUID = 1L;

	/** The alignment of its text: 0 for the leading edge, or a Swing alignment. */
	public void setAlignment(int alignment) {
		setHorizontalAlignment(alignment == 0 ? LEADING : alignment);
	}

	public void setPadding(int top, int left, int bottom, int right) {
		setMargin(new Insets(top, left, bottom, right));
	}

	public void addTrailing(Component component) {
		setTrailingComponent((JComponent) component);
	}
}
