package com;

/** Character widths of the terminal's screen, and the runs of plain characters in its input. */
public final class CharDecoder {

	private CharDecoder() {
	}

	/**
	 * Whether the character takes two columns (East Asian wide and full-width forms). Characters of
	 * ambiguous width count as wide when {@code ambiguousWide} is set.
	 */
	public static boolean isReserved(char c, boolean ambiguousWide) {
		if (ambiguousWide && (c == 0x00A7 || c == 0x00B1 || (c >= 0x2460 && c <= 0x24FF) || (c >= 0x2500 && c <= 0x257F))) {
			return true;
		}
		return (c >= 0x1100 && c <= 0x115F) || (c >= 0x2E80 && c <= 0xA4CF && c != 0x303F)
				|| (c >= 0xAC00 && c <= 0xD7A3) || (c >= 0xF900 && c <= 0xFAFF) || (c >= 0xFE30 && c <= 0xFE4F)
				|| (c >= 0xFF00 && c <= 0xFF60) || (c >= 0xFFE0 && c <= 0xFFE6);
	}

	/** How many columns the characters take, the wide ones two each. */
	public static int measure(char[] chars, int offset, int length, boolean ambiguousWide) {
		int columns = 0;
		for (int i = offset; i < offset + length; i++) {
			columns += isReserved(chars[i], ambiguousWide) ? 2 : 1;
		}
		return columns;
	}

	/** The text with its control characters shown as ^X (escape as ^[, delete as ^?). */
	public static String decode(String text) {
		StringBuilder shown = new StringBuilder();
		for (char c : text.toCharArray()) {
			if (c < ' ' || c == 0x7F) {
				shown.append('^').append((char) (c ^ 0x40));
			} else {
				shown.append(c);
			}
		}
		return shown.toString();
	}

	/**
	 * The plain characters at the start of the buffer's remaining part, up to the first control
	 * character and at most length of them. The source is the buffer they are read from.
	 */
	public static String decode(int length, char[] buffer, int position, int remaining, CharSource3 source) {
		int end = position;
		int last = position + Math.min(length, remaining);
		while (end < last && buffer[end] >= ' ' && buffer[end] != 0x7F) {
			end++;
		}
		return new String(buffer, position, end - position);
	}
}
