package com;

import java.awt.Color;
import java.awt.Insets;

public final class PanelStyle2 {

    public static boolean visible = false;
    public static Float alphaOverride = null;

    public static Color borderColor = UiDefaults.trackColor;
    public static Color backgroundColor = new Color(230, 230, 230);

    public static Insets contentInsets = UiDefaults.defaultInsets;

    public static ThemePanel pendingPanel = null;
    public static ThemePanel cachedPanel = null;

}
