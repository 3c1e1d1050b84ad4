package com;

/**
 * A property of a bean class as the code generators of the JSON code see it: its name. Also holds
 * an obfuscator guard array; its callers take their normal path while it is unset (they stop
 * reading, or append twice, once it is set), so it starts unset.
 */
public class TypeCache {

	private static int[] flags;

	public final String name;

	public TypeCache(String name) {
		this.name = name;
	}

	public static int[] getFlags() {
		return flags;
	}

	public static int[] probe() {
		return flags;
	}
}
