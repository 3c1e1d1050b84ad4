package com;

/**
 * Holder of an obfuscator guard string. Its callers take their normal path while it is set, so it
 * starts as the blank string.
 */
public class ComponentMap {

	private static String marker = "";

	public static String getMarker() {
		return marker;
	}

	public static void setMarker(String value) {
		marker = value;
	}
}
