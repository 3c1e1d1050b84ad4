package com;

/** Holder of an obfuscator guard; it starts unset (null), under which its readers take their normal path. */
class StripPanel {
	private static String token;

	static String getToken() {
		return token;
	}
}
