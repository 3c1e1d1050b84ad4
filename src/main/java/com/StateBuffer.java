package com;

/** Holds the obfuscator guards' state: the start reads it and then sets it anew. */
public final class StateBuffer {
	private static int[] state;

	private StateBuffer() {
	}

	public static int[] loadState() {
		return state;
	}

	public static void saveState(int[] value) {
		state = value;
	}
}
