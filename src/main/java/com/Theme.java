package com;

import java.awt.Color;

/**
 * The look of the program's tool tips.
 */
public final class Theme {

	public static Color background = new Color(255, 255, 225);
	public static Color foreground = Color.BLACK;
	public static Color borderColor = new Color(160, 160, 160);
	/** The opacity of the background. */
	public static float alpha = 0.95f;
	public static int cornerRadius = 4;

	private Theme() {
	}
}
