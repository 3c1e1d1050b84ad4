package com;

/**
 * Obfuscator guard holder: {@link AlphaCurve} takes its normal path, one shape for each value,
 * while {@link #get()} is null.
 */
class ModeFlag {
	private static String token;

	static String get() {
		return token;
	}
}
