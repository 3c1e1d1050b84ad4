package com;

import java.awt.Color;
import java.awt.Insets;
import javax.swing.SwingConstants;

/** What a new date picker field starts with. */
public final class PickerDefaults {
	public static boolean compact = false;
	public static String fieldStyle = "";
	/** No bound: -1. */
	public static int minHeight = -1;
	public static int fixedWidth = -1;
	public static int buttonGap = 2;
	public static Color background = Color.WHITE;
	public static int buttonPosition = SwingConstants.TRAILING;
	public static Insets margin = new Insets(2, 2, 2, 2);
	public static Insets compactMargin = new Insets(0, 0, 0, 0);

	private PickerDefaults() {
	}
}
