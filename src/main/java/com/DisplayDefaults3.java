/*
 * Mutable static display settings shared process-wide; assigning a field changes it for every
 * reader in the JVM.
 */
package com;

import java.awt.Color;

public final class DisplayDefaults3 {
    public static Color accentColor = new Color(0, 0, 200);
    public static Color errorColor = new Color(100, 0, 0);
    public static boolean verbose = false;
    public static boolean defaultEnabled = true;
    public static boolean strictMode = true;
}
