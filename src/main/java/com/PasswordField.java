package com;

import javax.swing.JPasswordField;

/** A field whose text is shown as dots. */
public class PasswordField extends JPasswordField {
	public PasswordField(int columns) {
		super(columns);
	}
}
