package com;

import java.awt.Color;

/** The colours of a scroll pane's corners: a light fill and a lighter line. */
public final class DisplayDefaults {
	public static final Color transparentLighter = new Color(255, 255, 255, 64);
	public static final Color transparentLight = new Color(255, 255, 255, 128);

	private DisplayDefaults() {
	}
}
