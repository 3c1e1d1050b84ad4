package com;

/**
 * The terminal panel's class, of which only its obfuscator guard stands yet: its readers take
 * their normal path while the guard is set.
 */
public class ActionTarget {

	private static String tokens = "";

	public static String tokens() {
		return tokens;
	}
}
