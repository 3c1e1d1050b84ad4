/*
 * Reads OS and JVM facts from system properties once, at class load, into public static fields,
 * and offers helpers for display scaling and rendering hints. The static block must fill
 * stringTable before the other fields, because each of them reads table entries. isDpiScaled first
 * tries a reflective probe of the default screen device. It then falls back to a toolkit desktop
 * property, while applyDesktopHints copies another desktop property onto a Graphics2D.
 */
package com;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.lang.reflect.Field;
import java.util.Map;

public class Platform2 {
   public static final String osName;
   public static final String vmName;
   protected static final String osNameLower;
   public static final boolean isWindows;
   public static final boolean isMac;
   public static final boolean isLinux;
   public static final boolean isSolaris;
   public static final boolean isOtherOs;
   private static final boolean hasSpecialFlag;
   public static final String javaClassPath;
   private static final String[] stringTable;

   public static boolean isDpiScaled() {
      // The reflective probe runs only when matchesPath accepts the table entry and hasSpecialFlag
      // was set at class load; otherwise only the toolkit check runs.
      if (matchesPath(stringTable[12]) && hasSpecialFlag) {
         GraphicsEnvironment e = GraphicsEnvironment.getLocalGraphicsEnvironment();
         GraphicsDevice d = e.getDefaultScreenDevice();

         try {
            Class rect = d.getClass();
            // The field name goes through ClassNameDecoder.mapFieldName for the device's runtime
            // class; any failure, such as a missing field or denied access, drops to the toolkit
            // check below.
            Field field = rect.getDeclaredField(ClassNameDecoder.mapFieldName(rect, stringTable[11]));
            if (field != null) {
               field.setAccessible(true);
               Object value = field.get(d);
               // Only an Integer exactly equal to 2 counts here.
               if (value instanceof Integer && (Integer)value == 2) {
                  return true;
               }
            }
         } catch (Exception ignored) {
            ;
         }
      }

      Toolkit tk = Toolkit.getDefaultToolkit();
      Float scaleFactor = (Float)tk.getDesktopProperty(stringTable[1]);
      // The Float is truncated toward zero before comparing: 2.5 gives 2 and counts, 1.99 gives 1
      // and does not; a missing property yields false.
      return scaleFactor != null && (int)scaleFactor.floatValue() == 2;
   }

   private static boolean checkPropertyFlag() {
      String value = getAppProperty();
      // False when the property is unset; otherwise TextUtils2.contains decides whether its value
      // holds the table entry.
      return value != null && TextUtils2.contains(value, stringTable[10]);
   }

   public static String getAppProperty() {
      return System.getProperty(stringTable[9]);
   }

   public static boolean matchesPath(String minVersion) {
      // True when TextUtils2.compareVersions ranks javaClassPath at or above the argument, a
      // result of zero included.
      int cmp = TextUtils2.compareVersions(javaClassPath, minVersion);
      return cmp >= 0;
   }

   public static void applyDesktopHints(Graphics g) {
      // Any Graphics passed in must be a Graphics2D or the cast throws ClassCastException; a
      // missing hints map leaves g untouched.
      Graphics2D g2d = (Graphics2D)g;
      Toolkit tk = Toolkit.getDefaultToolkit();
      Map desktopHints = (Map)tk.getDesktopProperty(stringTable[8]);
      if (desktopHints != null) {
         g2d.addRenderingHints(desktopHints);
      }

   }

   static {
      // The string table is decoded from two chunked parts, each with its own key.
      String[] decoded = new String[14];
      java.util.Arrays.fill(decoded, "");
      int count = 0;
      String data = "";
      int dataLength = data.length();
      // Same chunk scheme as the other classes: the first part starts with length 7 and key 38,
      // the second with length 8 and key 56, and the table holds 14 entries.
      int chunkLength = 7;
      int position = -1;
      int key = 38;
      boolean lastPart = false;

      while(true) {
         char[] chars = data.substring(++position, Math.min(position + chunkLength, data.length())).toCharArray();

         for (int n = 0; n < chars.length; n++) {
            int mask;
            switch(n % 7) {
            case 0:
               mask = 90;
               break;
            case 1:
               mask = 89;
               break;
            case 2:
               mask = 2;
               break;
            case 3:
               mask = 95;
               break;
            case 4:
               mask = 53;
               break;
            case 5:
               mask = 113;
               break;
            default:
               mask = 80;
            }

            chars[n] = (char)(chars[n] ^ (key ^ mask));
         }

         decoded[count++] = (new String(chars)).intern();
         if ((position += chunkLength) < dataLength) {
            chunkLength = data.charAt(position);
         } else if (!lastPart) {
            data = "";
            dataLength = data.length();
            chunkLength = 8;
            position = -1;
            key = 56;
            lastPart = true;
         } else {
            break;
         }
      }

      stringTable = decoded;
      // stringTable must be assigned before these lines, and checkPropertyFlag reads it through
      // getAppProperty, so hasSpecialFlag could not be computed any earlier.
      osName = System.getProperty(stringTable[4]);
      vmName = System.getProperty(stringTable[2]).toLowerCase();
      osNameLower = osName.toLowerCase();
      isWindows = osNameLower.startsWith(stringTable[0]);
      isMac = osNameLower.startsWith(stringTable[6]) || osNameLower.startsWith(stringTable[7]);
      isLinux = osNameLower.startsWith(stringTable[5]);
      isSolaris = osNameLower.startsWith(stringTable[13]);
      // isOtherOs is true whenever neither isWindows nor isMac holds; it does not consult isLinux
      // or isSolaris.
      isOtherOs = !isWindows && !isMac;
      hasSpecialFlag = checkPropertyFlag();
      // matchesPath compares against this value.
      javaClassPath = System.getProperty(stringTable[3]);
   }
}
