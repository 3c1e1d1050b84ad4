package com;

/**
 * Holder of an obfuscator guard array. Its callers take their normal path while the array is
 * unset (they stop reading, or append twice, once it is set), so it starts unset.
 */
public class TypeCache {

	private static int[] flags;

	public static int[] getFlags() {
		return flags;
	}

	public static int[] probe() {
		return flags;
	}
}
