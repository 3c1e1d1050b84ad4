/*
 * Static mutable UI settings; several are copied from UiDefaults fields at class initialization,
 * so later reassignments of those fields do not reach them.
 */
package com;

import java.awt.Color;

public final class UiDefaults3 {
    public static Color foreground = UiDefaults.panelColor;

    public static Color panelBackground = new Color(235, 235, 235);

    public static boolean enabled = false;

    public static int fontSize = UiDefaults.cornerRadius;

    public static int mode = 0;

    public static MenuStyle attachment = MenuStyle.attached;

    public static Color borderColor = UiDefaults.focusColor;
}
