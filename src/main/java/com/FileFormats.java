package com;

/** An answer that a notice offers: a button with this text; pressing it accepts the notice, which closes. */
public final class FileFormats {

	private final String text;

	public FileFormats(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
