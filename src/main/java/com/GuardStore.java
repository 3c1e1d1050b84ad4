package com;

import support.GuardException;

/** Obfuscator guard holder of the image gallery; its callers take their normal path while it is unset. */
final class GuardStore {

	private static GuardException[] guards;

	private GuardStore() {
	}

	static GuardException[] getGuards() {
		return guards;
	}
}
