package com;

/** Holder of an obfuscator guard counter that the settings bindings count up; it starts at zero. */
public class DiagnosticLog {

	private static int count;

	public static int count() {
		return count;
	}

	public static void setCount(int value) {
		count = value;
	}
}
