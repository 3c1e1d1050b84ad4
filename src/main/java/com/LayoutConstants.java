package com;

/**
 * Settings shared by the decorated panels, which a program sets before it makes its windows.
 */
public final class LayoutConstants {

	/** The gap, in pixels, that a decorated panel leaves around its content. */
	public static int defaultGap = 2;

	/** Whether the layouts paint their areas' outlines. */
	public static boolean debugMode = true;

	/** What a root pane takes off its caption height to place the window buttons. */
	public static final int GAP_OFFSET = 0;

	private LayoutConstants() {
	}
}
