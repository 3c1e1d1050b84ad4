/*
 * Shared UI values set once when the class loads: an icon read as a class resource, fixed colors,
 * sizes and a flag copied from UiDefaults, several flags and a timeout of 1000.
 */
package com;

import java.awt.Color;

import javax.swing.ImageIcon;

public final class UiDefaults2 {

   public static ImageIcon icon;

   public static Color gray;
   public static Color lightGray;
   public static Color accent;
   public static Color overlay;

   public static boolean fastPath;
   public static boolean ready;

   public static int sizeA;
   public static int sizeB;
   public static int sizeC;

   public static boolean flagB;
   public static boolean flagC;

   public static int timeoutMillis;
   public static boolean loaded;

   static {
      // The resource name is built by XORing each character with a mask chosen by its position
      // modulo 7.
      char[] chars = "".toCharArray();
      for (int pos = 0; pos < chars.length; pos++) {
         int key;
         switch (pos % 7) {
            case 0:
               key = 25;
               break;
            case 1:
               key = 92;
               break;
            case 2:
               key = 110;
               break;
            case 3:
               key = 62;
               break;
            case 4:
               key = 116;
               break;
            case 5:
               key = 50;
               break;
            default:
               key = 79;
               break;
         }
         chars[pos] = (char) (chars[pos] ^ (106 ^ key));
      }
      String resourceName = new String(chars).intern();

      // The resource must be on the class path: getResource returns null otherwise, and building
      // the icon from null fails during class initialization.
      icon = new ImageIcon(UiDefaults2.class.getResource(resourceName));
      gray = Color.GRAY;
      lightGray = Color.LIGHT_GRAY;
      accent = new Color(130, 130, 183);
      overlay = new Color(0, 0, 255, 50);

      // Copied at load time, so later changes to UiDefaults do not reach these fields.
      fastPath = UiDefaults.antialiasing;
      ready = true;

      sizeA = UiDefaults.R;
      sizeB = UiDefaults.lineSpacing;
      sizeC = UiDefaults.gridGap;

      flagB = true;
      flagC = true;

      timeoutMillis = 1000;
      loaded = true;
   }
}
