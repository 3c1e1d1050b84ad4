package com;

import java.io.PipedInputStream;

/** A piped input stream that counts the bytes written into its pipe by a {@link CountingPipedOutputStream}. */
class CountingPipedInputStream extends PipedInputStream {
	private long written;

	CountingPipedInputStream(int pipeSize) {
		super(pipeSize);
	}

	synchronized void addBytes(int count) {
		written += count;
	}

	synchronized long getWritten() {
		return written;
	}
}
