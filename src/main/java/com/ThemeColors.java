package com;

import java.awt.Color;

public final class ThemeColors {
    public static int gridSize = UIDefaults.gridSize;
    public static Color borderColor = UIDefaults.borderColor;
    public static Color backgroundColor = UIDefaults.backgroundColor;
}
