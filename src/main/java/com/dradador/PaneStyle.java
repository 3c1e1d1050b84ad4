/*
 * Holds the enabled flag and background colour copied once from UiDefaults at class load; later
 * changes to UiDefaults do not reach the option panes.
 */
package com.dradador;

import com.UiDefaults;

import java.awt.Color;

public final class PaneStyle {

    public static boolean enabled;
    public static Color backgroundColor;

    static {
        enabled = UiDefaults.dragging;
        backgroundColor = UiDefaults.trackColor;

    }
}
