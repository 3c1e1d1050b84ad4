package com;

import java.io.Serializable;

/** A text of a dictionary value, for one state of its component (none for the default text). */
public class Token implements Serializable, Cloneable {

	private String text;
	private String lang;

	public Token(String text) {
		this(text, null);
	}

	public Token(String text, String lang) {
		this.text = text;
		this.lang = lang;
	}

	public String getText() {
		return text;
	}

	public String getLang() {
		return lang;
	}

	public String getId() {
		return lang;
	}

	@Override
	public Token clone() {
		return new Token(text, lang);
	}

	@Override
	public String toString() {
		return lang != null ? lang + ':' + text : text;
	}
}
