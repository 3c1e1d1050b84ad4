package com;

/**
 * The class of the movable and resizable panels, of which only its obfuscator guard stands yet:
 * its readers take their normal path while the guard is not 0.
 */
public class LayoutController {

	private static int state = 1;

	public static int getState() {
		return state;
	}
}
