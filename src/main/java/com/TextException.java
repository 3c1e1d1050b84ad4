/*
 * Package-private checked exception that also stores its message in a text field returned by
 * getText.
 */
package com;

class TextException extends AppException {
	private static final long serialVersionUID = -1L;

	String text;

	TextException() {
		super();
	}

	TextException(String text) {
		super(text);
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
