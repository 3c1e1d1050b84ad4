/*
 * Global, mutable theme settings held in public static fields: colours, gaps, insets, a mode, a
 * wrap mode and flags. Several fields start from UiDefaults values read once when this class
 * initializes, so later reassignments in UiDefaults do not carry over.
 */
package com;

import java.awt.Color;
import java.awt.Insets;

public final class ThemeDefaults2
{
	public static Mode2 mode = Mode2.standalone;
    /**
     * Light grey, 227 on each channel.
     */
    public static Color panelBackground = new Color(227, 227, 227);
	/**
	 * Grey at 208 on each channel, darker than the panel background.
	 */
	public static Color borderColor = new Color(0xD0, 0xD0, 0xD0);
	public static Color background = Color.WHITE;
	public static Color focusColor = UiDefaults.trackColor;
	public static int labelSize = UiDefaults.gridGap;
	public static int rowGap = UiDefaults.lineSpacing;
	public static boolean filled = false;
	public static Insets padding = new Insets(0, 0, 0, 0);
	public static Insets buttonInsets = new Insets(3, 4, 3, 4);
	public static ThemePanel handler = null;
	public static int index = 0;
	public static int columns = 1;
	public static WrapMode wrapMode = WrapMode.multiline;
	public static Color selectionColor = UiDefaults.selectionColor;

	public static Color disabledColor = Color.GRAY;
	public static boolean enabled = false;
	public static boolean visible = false;
	public static Color accentColor = UiDefaults.trackColor;
	public static boolean bordered = false;
}
