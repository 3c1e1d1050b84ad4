package com;

import java.awt.Color;
import java.awt.Insets;

public final class UiDefaults6 {

    public static int cornerRadius = 8;

    public static GradientStyle gradientType = GradientStyle.gradient;
    public static int gapSize = 4;

    public static Color primaryColor = UiDefaults.selectionColor;
    public static Color secondaryColor = UiDefaults.lightGrayColor;

    public static Color accentColor = UiDefaults.panelColor;
    public static Color borderColor = UiDefaults.menuColor;
    public static Color hoverColor = UiDefaults.headerColor;

    public static Insets buttonPadding = new Insets(2, 5, 2, 5);

    public static boolean useCustomTheme = false;
}
