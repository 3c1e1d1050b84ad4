/*
 * Public mutable theme values, set from UiDefaults when this class is initialised.
 */
package com;

import java.awt.Color;

public final class ThemeColors {
    public static int gridSize = UiDefaults.gridGap;
    public static Color borderColor = UiDefaults.borderColor;
    public static Color backgroundColor = UiDefaults.panelBackground;
}
