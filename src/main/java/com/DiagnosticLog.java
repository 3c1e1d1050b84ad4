package com;

/**
 * Holder of an obfuscator guard counter that the settings bindings count up; it starts at zero.
 * Also whether load failures are logged, and the guard level that the property map converter
 * reads (zero, under which it reads and writes every entry).
 */
public class DiagnosticLog {

	private static int count;
	private static int level;
	private static boolean enabled = true;

	/** Logs load failures from now on. */
	public static void start() {
		enabled = true;
	}

	public static int level() {
		return level;
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static int count() {
		return count;
	}

	public static void setCount(int value) {
		count = value;
	}
}
