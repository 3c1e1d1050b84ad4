package com;

/** A piece of a styled label's text with the style it is drawn in. */
public class NamedValue {
	private final String name;
	private final TextStyle2 value;

	public NamedValue(String name, TextStyle2 value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public TextStyle2 getValue() {
		return value;
	}
}
