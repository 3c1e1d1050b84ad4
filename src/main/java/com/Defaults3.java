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
    /** The font style and the padding of a list item's text editor. */
    public static int textStyle = java.awt.Font.PLAIN;
    public static java.awt.Insets textPadding = new java.awt.Insets(1, 2, 1, 2);
}
