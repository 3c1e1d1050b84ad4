/*
 * Shared, mutable static colors and sizes for the user interface. The three int sizes are copied
 * from UiDefaults when this class initializes, so later changes to UiDefaults do not reach them.
 * The two white colors use alpha values 180 and 210 out of 255, making them partly transparent.
 */
package com;

import java.awt.Color;

public final class UiPalette {
    public static Color lightBackground = new Color(0xF2, 0xF2, 0xF2);
    public static Color borderGray = new Color(0xDF, 0xDF, 0xDF);
    public static Color background = Color.WHITE;
    public static Color trackColor = new Color(0xDF, 0xDF, 0xDF);
    public static Color disabledGray = Color.GRAY;
    public static Color lightGray = Color.LIGHT_GRAY;
    public static Color translucentWhite = new Color(255, 255, 255, 180);
    public static Color overlayWhite = new Color(255, 255, 255, 210);
    public static Color separatorGray = new Color(0xD2, 0xD2, 0xD2);
    public static int defaultWidth = UiDefaults.cornerRadius;
    public static int defaultHeight = UiDefaults.gridGap;
    public static int defaultSpacing = UiDefaults.lineSpacing;
    public static boolean enabled = true;
    public static int maxAlpha = 240;
}
