package com;

/** Holds an obfuscator guard: its readers take their normal path while it is 0. */
public class CountTable {
	private static int count;

	public static int count() {
		return count;
	}
}
