package com;

/**
 * An obfuscator guard that the terminal reader reads ({@link AbstractTokenReader}): set, under
 * which a character read ends the step.
 */
public final class Flags4 {
	private static int flags = 1;

	public static int getFlags() {
		return flags;
	}
}
