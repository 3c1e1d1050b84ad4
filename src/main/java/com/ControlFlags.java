package com;

/**
 * Holder of an obfuscator guard array. Its callers return right after their first branch while
 * the array is unset, which is their normal path, so it starts unset.
 */
public class ControlFlags {

	private static int[] flags;

	public static int[] getFlags() {
		return flags;
	}

	public static int[] k() {
		return flags;
	}
}
