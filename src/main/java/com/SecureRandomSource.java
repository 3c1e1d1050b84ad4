/*
 * Fills caller buffers with bytes from one SecureRandom.
 */
package com;

import java.security.SecureRandom;

public class SecureRandomSource implements ByteSink {

	private byte[] buffer = new byte[16];
	private SecureRandom secureRandom = null;

	public SecureRandomSource() {
		secureRandom = new SecureRandom();
	}

	@Override
	public void write(byte[] buff, int offset, int len) {
		// The scratch buffer only grows; each call fills all of it and copies the first len bytes
		// into buff at offset.
		if(len > buffer.length) {
			buffer = new byte[len];
		}
		secureRandom.nextBytes(buffer);
		System.arraycopy(buffer, 0, buff, offset, len);
	}
}
