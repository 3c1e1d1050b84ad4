package com;

/** The defaults of the program's texts. */
public final class StringDecoder {

	private StringDecoder() {
	}

	/** How tool tips are shown unless a text says otherwise. */
	public static Alignment q() {
		return Alignment.custom;
	}

	/** Readies the decoder; it keeps no table, as it decodes nothing. */
	public static void init() {
	}

	/** The decoder of the program's hidden strings: as the blank string tables read, it gives the blank string for every input. */
	public static String decode(String hidden) {
		return "";
	}
}
