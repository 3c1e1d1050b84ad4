package com;

import java.awt.Color;
import java.awt.Insets;

/** What a styled scroll pane starts with: a thin border with a shadow, and the look's track and highlight colours. */
public final class ScrollPaneDefaults {
	public static boolean thinBorder = true;
	public static Color trackColor = UiDefaults.trackColor;
	public static Color highlightColor = UiDefaults.highlightColor;
	public static int shadowWidth = 2;
	public static int borderWidth = UiDefaults.borderWidth;
	public static Insets borderInsets = new Insets(0, 0, 0, 0);
	public static boolean shadowVisible = true;
	public static boolean fillCorners = true;

	private ScrollPaneDefaults() {
	}
}
