/*
 * Shared UI defaults copied once, at class load, from UiDefaults, plus a 2-pixel padding on every
 * side.
 */
package com;

import java.awt.Color;
import java.awt.Insets;

public final class UiConstants2 {
   public static Color backgroundColor;
   public static Color foregroundColor;
   public static Insets padding;
   public static boolean enabledFlag;

   static {
      backgroundColor = UiDefaults.panelColor;
      foregroundColor = UiDefaults.menuColor;
      padding = new Insets(2, 2, 2, 2);
      enabledFlag = UiDefaults.resizable;
   }
}
