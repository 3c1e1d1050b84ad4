package com;

/**
 * The kinds of a named node, each drawn with its own icon. It also holds an obfuscator guard,
 * under which the renderer takes its normal path while it is set.
 */
public enum NodeKinds {
	primary, group, secondary;

	private static int[] state = new int[3];

	public static int[] getState() {
		return state;
	}

	public static void setState(int[] value) {
		state = value;
	}
}
