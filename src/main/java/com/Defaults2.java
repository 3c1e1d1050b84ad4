package com;

import java.io.Closeable;
import java.io.IOException;

/** Input and output helpers. */
public final class Defaults2 {

	private Defaults2() {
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
