package com;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Text helpers.
 */
public final class ListCodec {

	private static final AtomicLong lastId = new AtomicLong();

	private ListCodec() {
	}

	/** A name that no other call returns in this run: the prefix and a serial number. */
	public static String decode(String prefix) {
		return prefix + Long.toString(lastId.incrementAndGet(), 36);
	}
}
