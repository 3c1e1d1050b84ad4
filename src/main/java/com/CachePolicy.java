/*
 * Holds an immutable setting made of an enabled flag, a timeout in nanoseconds and an associated
 * Document3, and offers a shared default instance.
 */
package com;

import java.util.concurrent.TimeUnit;

public final class CachePolicy {
	/**
	 * Default: enabled, with a 100 ms timeout that toNanos turns into 100,000,000 ns.
	 */
	public static final CachePolicy DEFAULT = new CachePolicy(true, TimeUnit.MILLISECONDS.toNanos(100), new Document3(ColorValue.ofIndex(8), null));
	
	private final boolean enabled;
	private final long timeoutNanos;
	private final Document3 cache;

	public CachePolicy(boolean anEnabled, long aTimeoutNanos, Document3 aCache) {
		this.enabled = anEnabled;
		this.timeoutNanos = aTimeoutNanos;
		this.cache = aCache;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public long getTimeoutNanos() {
		return timeoutNanos;
	}

	public Document3 getCache() {
		return cache;
	}
}
