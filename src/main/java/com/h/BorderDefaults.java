/*
 * Holds mutable static defaults for bordered painting: fill and outline flags, corner radius,
 * shadow size, stroke settings, colors and an antialias flag, several seeded from UiDefaults when
 * the class loads.
 */
package com.h;

import com.UiDefaults;

import java.awt.Color;
import java.awt.Stroke;

public final class BorderDefaults {

    public static boolean filled = false;
    public static boolean outlined = false;
    /**
     * Copied once at class initialization, so later changes to UiDefaults.gridGap do not reach
     * this field.
     */
    public static int cornerRadius = UiDefaults.gridGap;
    public static int shadowSize = UiDefaults.lineSpacing;
    public static float strokeWidth = 0.75f;
    public static Stroke stroke = null;
    public static Color borderColor = UiDefaults.selectionColor;
    public static Color focusColor = UiDefaults.lightGrayColor;
    public static boolean shadowVisible = true;
    public static boolean antialias = true;
    public static Color textColor = UiDefaults.trackColor;
}
