package com;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * A label with empty space above and below its text, and left and right of it.
 */
public class TextLabel extends JLabel {

	public TextLabel(String text) {
		this(text, 0, 0);
	}

	public TextLabel(String text, int vertical, int horizontal) {
		super(text);
		setBorder(BorderFactory.createEmptyBorder(vertical, horizontal, vertical, horizontal));
	}
}
