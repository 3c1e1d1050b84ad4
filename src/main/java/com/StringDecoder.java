package com;

/** The defaults of the program's texts. */
public final class StringDecoder {

	private StringDecoder() {
	}

	/** How tool tips are shown unless a text says otherwise. */
	public static Alignment q() {
		return Alignment.custom;
	}
}
