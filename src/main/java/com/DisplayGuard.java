package com;

/**
 * Holder of an obfuscator guard array; it starts unset, under which the screen list holds each
 * screen once.
 */
public class DisplayGuard {

	private static int[] guard;

	public static int[] load() {
		return guard;
	}
}
