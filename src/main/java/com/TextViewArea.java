package com;

import javax.swing.JTextArea;

/** A text area that shows a text, in a monospaced font. */
public class TextViewArea extends JTextArea {
	public TextViewArea(String text) {
		super(text);
		setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, getFont().getSize()));
		setCaretPosition(0);
	}
}
