/*
 * Holds default look values for panels and tables as public static, non-final fields, so any
 * assignment changes what every later reader sees. emptyBorder builds a new border on each call.
 */
package com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public final class PanelStyle
{
    public static Border emptyBorder()
    {
        return BorderFactory.createEmptyBorder(0, 7, 0, 0);
    }
    /**
     * The left inset is 6 + 2, that is 8 pixels.
     */
    public static Insets contentInsets = new Insets( 0, 6 +2, 1, 0);
    /**
     * This is the only instance field, copied from LayoutConstants.defaultGap each time a
     * PanelStyle is constructed.
     */
    int defaultGap = LayoutConstants.defaultGap;
    /**
     * Alpha 0 makes this color, and borderColor below, fully transparent.
     */
    public static Color lightBackground = new Color( 0xf0, 0xf0, 0xf0, 0);
    public static Color borderColor = new Color( 200, 200, 200, 0);
    public static Color panelBackground = new Color( 250, 250, 250);
    public static Color separatorColor = new Color( 230, 230, 230);
    public static boolean opaque = true;
    public static boolean focusable = true;
    public static int iconSize = 18 + 0;
    public static Dimension minimumSize = new Dimension(1, 1);
    public static int rowHeight = 20;
    public static Color gridColor = new Color( 0xb0, 0xb0, 0xb0);
    public static Color textColor = Color.black;
    public static Color highlightText = Color.white;
    public static Color selectionColor = new Color( 59, 115, 175);
    public static Color tableBackground = Color.white;
    public static Color pressedBackground = Color.white;
    public static Color disabledBackground = Color.white;
    public static Color shadowColor = Color.black;
    public static int borderWidth = 2;
}
