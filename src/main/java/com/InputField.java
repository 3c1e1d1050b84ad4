package com;

import javax.swing.JTextField;

/** The name field of a file picker ({@link FileSettings}): the name of the file picked. */
public class InputField extends JTextField {
	private static final long serialVersionUID = 1L;
}
