/*
 * Mutable static defaults for view settings such as placement, colors, spacing, ratios and fade.
 */
package com;

import java.awt.Color;

public final class ViewDefaults {
    public static boolean enabled = true;
    public static Placement placement = Placement.componentSide;
    /**
     * Mid-gray at half opacity.
     */
    public static Color shadowColor = new Color(0x80, 0x80, 0x80, 0x80);
    public static Color backgroundColor = Color.WHITE;
    /**
     * The value is copied from UiDefaults once, at class initialization, so later changes there
     * are not picked up.
     */
    public static int alignment = UiDefaults.cornerRadius;
    public static int gap = 20;
    public static float ratio = 0.75F;
    public static int margin = 10;
    public static float fadeRatio = 0.95F;
}
