package com;

/** Holder of an obfuscator guard; its readers take their normal path while it is unset. */
final class UiNames {

	private static String guard;

	private UiNames() {
	}

	static String guard() {
		return guard;
	}
}
