package com;

import java.awt.Color;

/** The styled list's defaults (StyledListUI), taken from the look's defaults where these have them. */
public final class Defaults3 {
    public static boolean paintSelection = true;
    public static boolean drawBorder = true;
    public static int arcSize = UiDefaults.cornerRadius;
    public static int cellInset = UiDefaults.padding;
    public static boolean drawOutline = true;
    public static Color borderColor = UiDefaults.borderColor;
    public static Color fillColor = UiDefaults.selectionColor;
    public static boolean paintCellBorder = false;
    public static Color background = UiDefaults.backgroundWhite;
    public static Color foreground = Color.BLACK;
}
