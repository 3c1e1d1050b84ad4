/*
 * Mutable static defaults for dropdown styling: combo mode, translucent shadow color, corner
 * radius from UiDefaults, padding, border width, and alpha and opacity factors.
 */
package com.h;

import com.UiDefaults;

import java.awt.Color;

public final class DropdownDefaults {

    public static DragMode comboStyle = DragMode.dropdown;
    /**
     * Alpha 128 of 255 makes the gray shadow about half transparent.
     */
    public static Color shadowColor = new Color(128, 128, 128, 128);
    public static int cornerRadius = UiDefaults.cornerRadius;
    public static int padding = 12;
    public static float alphaRatio = 0.75f;
    public static int borderWidth = 6;
    public static float opacity = 0.95f;
}
