package com;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Input and output helpers: the default charset, quiet closing, digits into buffers, identifier characters. */
public final class Defaults2 {

	public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

	private Defaults2() {
	}

	/** Writes the decimal digits of the number into the buffer, so that the last one stands before the index. */
	public static void getChars(int number, int index, char[] buf) {
		String digits = Integer.toString(number);
		digits.getChars(0, digits.length(), buf, index - digits.length());
	}

	public static boolean isIdentifierStart(char c) {
		return Character.isJavaIdentifierStart(c);
	}

	public static boolean isIdentifierPart(char c) {
		return Character.isJavaIdentifierPart(c);
	}

	/** Closes the stream, if there is one, and ignores a failure to close it. */
	public static void closeQuietly(Closeable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (IOException e) {
			// nothing to do: the stream is given up
		}
	}
}
