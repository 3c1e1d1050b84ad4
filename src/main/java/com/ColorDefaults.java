/*
 * Holds a shared default color, copied from the UI text color once when the class loads.
 */
package com;

import java.awt.Color;

public final class ColorDefaults {
    public static Color defaultColor;

    static {
        ColorDefaults.defaultColor = UiDefaults.textColor;
    }
}
