/*
 * Mutable static defaults for toggle styling: colors for normal, hover, disabled, pressed,
 * selected and focus states, plus thickness, margin, rounding and an animation flag, each copied
 * from UiDefaults when the class initializes.
 */
package com.i;

import com.UiDefaults;

import java.awt.Color;
import java.awt.Insets;

public final class ToggleDefaults {

    public static Color backgroundColor = UiDefaults.focusColor;
    public static Color foregroundColor = UiDefaults.selectionColor;
    public static Color hoverColor = UiDefaults.lightGrayColor;
    public static Color disabledColor = UiDefaults.panelColor;
    public static Color pressedColor = UiDefaults.menuColor;
    public static Color selectedColor = UiDefaults.tabColor;
    public static Color focusColor = UiDefaults.separatorColor;
    public static int thickness = UiDefaults.lineSpacing;
    /**
     * Holds the same Insets object as UiDefaults.defaultInsets, so changing its fields changes
     * both.
     */
    public static Insets margin = UiDefaults.defaultInsets;
    public static boolean rounded = UiDefaults.roundedCorners;
    public static boolean animated = UiDefaults.debugMode;
}
