/*
 * Shared UI settings held as mutable public static fields; borderInsets refers to the same Insets
 * object as PanelStyle2.contentInsets.
 */
package com;

import java.awt.Insets;

public final class UiConstants {
    public static Insets borderInsets = PanelStyle2.contentInsets;
    public static int mode = 1;
    public static boolean enabled = false;
    public static float scale = 1.5f;
    public static String label = "".intern();
}
