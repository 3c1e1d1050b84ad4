/*
 * Looks up a Match for a string; implementations may return null when nothing matches.
 */
package com;

import org.jetbrains.annotations.Nullable;

public interface ValueLookup {

	@Nullable
	public abstract Match lookup(String s);
}
