package com;

import java.awt.Color;

/** The colours of the look's plain texts. */
public final class Palette {
	/** The colour of a styled label's text. */
	public static final Color LABEL_FOREGROUND = new Color(90, 90, 90);

	private Palette() {
	}
}
