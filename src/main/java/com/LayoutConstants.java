package com;

/**
 * Settings shared by the decorated panels, which a program sets before it makes its windows.
 */
public final class LayoutConstants {

	/** The gap, in pixels, that a decorated panel leaves around its content. */
	public static int defaultGap = 2;

	/** Whether the layouts paint their areas' outlines. */
	public static boolean debugMode = true;

	private LayoutConstants() {
	}
}
