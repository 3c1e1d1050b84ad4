package com;

/** The three states of a tri-state check box. */
public enum CheckState {
	checked, mixed, unchecked;

	// an obfuscator guard: its reader takes its normal path while it is unset
	private static String guard;

	public static String defaultName() {
		return guard;
	}
}
