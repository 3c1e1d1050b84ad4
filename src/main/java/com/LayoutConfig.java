package com;

/**
 * Holder of an obfuscator guard array; it starts unset, under which the resize handler stops
 * at the first edge that the pointer is on.
 */
public class LayoutConfig {

	private static String[] guard;

	public static String[] getGuard() {
		return guard;
	}
}
