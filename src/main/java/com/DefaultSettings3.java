/*
 * Holds painting and transparency defaults as public static non-final fields, so any assignment
 * changes the value for every later reader. Implementing SwingConstants makes its constants usable
 * here without qualification.
 */
package com;

import java.awt.Color;

import javax.swing.SwingConstants;

public final class DefaultSettings3 implements SwingConstants {
    public static int autoRepaint = 0;
    public static int shadowOffset = 0;
    public static boolean shadowEnabled = true;
    /**
     * White at alpha 128 out of 255, so about half opaque.
     */
    public static Color highlightColor = new Color(255, 255, 255, 128);
    public static boolean antialiased = true;
    public static GradientStyle paintStyle = GradientStyle.gradient;
    public static int borderWidth = 3;
    /**
     * Copied from UiDefaults.textGap when the class is initialized; later changes to that field
     * are not reflected here.
     */
    public static int defaultAlignment = UiDefaults.textGap;
    public static float hoverAlpha = 0.5F;
    public static float pressedAlpha = 0.5F;
    public static boolean gradientEnabled = false;
    public static boolean iconVisible = false;
    public static float shadowBlur = 3.0F;
    public static boolean focusRingVisible = false;
    public static float disabledAlpha = 0.3F;
    public static boolean tooltipEnabled = false;
    public static float baseAlpha = 0.2F;
}
