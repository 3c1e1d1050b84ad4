/*
 * Sink that accepts a run of length bytes starting at offset.
 */
package com;

public interface ByteSink {
	void write(final byte[] data, final int offset, final int length);
}
