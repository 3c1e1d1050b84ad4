package com;

/** The start's registry step: registers the program's localisation updaters ({@link LibraryBootstrap}). */
public final class Registry2 {
	private Registry2() {
	}

	public static void initialize() {
		LibraryBootstrap.registerDefaults();
	}
}
