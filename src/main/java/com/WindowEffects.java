package com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Shape;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.UIDefaults;

public final class WindowEffects {
  private static boolean translucencySupported;
  private static boolean shapeSupported;
  private static boolean fallback;
  private static final String[] lookupStrings;

  // Decodes the lookup strings chunk by chunk and sets the initial flags.
  static {
    String[] decoded = new String[28];
    java.util.Arrays.fill(decoded, "");
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u001d';
    int offset = -1;
    outer:
    while (true) {
      int seed = 66;
      offset++;
      String chunk = packed.substring(offset, Math.min(offset + chunkLength, packed.length()));
      int stage = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        for (int index = 0; index < chars.length; index++) {
          int mask;
          switch (index % 7) {
          case 0:
            mask = 28;
            break;
          case 1:
            mask = 59;
            break;
          case 2:
            mask = 66;
            break;
          case 3:
            mask = 50;
            break;
          case 4:
            mask = 93;
            break;
          case 5:
            mask = 115;
            break;
          default:
            mask = 51;
            break;
          }
          chars[index] = (char) (chars[index] ^ (seed ^ mask));
        }
        String value = new String(chars).intern();
        switch (stage) {
        case 0:
          decoded[count++] = value;
          if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
            break;
          }
          lookupStrings = decoded;
          translucencySupported = true;
          shapeSupported = false;
          fallback = false;
          break outer;
        default:
          decoded[count++] = value;
          if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
            continue outer;
          }
          packed = "";
          packedLength = "".length();
          chunkLength = '\u000f';
          offset = -1;
          break;
        }
        seed = 1;
        offset++;
        chunk = packed.substring(offset, Math.min(offset + chunkLength, packed.length()));
        stage = 0;
      }
    }
  }

  public static boolean getFallback() {
    return fallback;
  }

  public static void setFallback(boolean fallback) {
    WindowEffects.fallback = fallback;
  }

  public static void installDefaults(UIDefaults defaults) {
    try {
      Class targetClass = ReflectionUtil.loadClass2(lookupStrings[18]);
      Object key = ReflectionUtil.getStaticField(targetClass, lookupStrings[12]);
      Class nestedClass = ReflectionUtil.findDeclaredClass(targetClass, lookupStrings[24]);

      Object value = ReflectionUtil.invokeStatic(nestedClass, lookupStrings[27], new Object[] { Boolean.TRUE });
      defaults.put(key, value);
    } catch (ClassNotFoundException ex) {
      ErrorReporter.report(WindowEffects.class, ex);
    } catch (NoSuchFieldException ex) {
      ErrorReporter.report(WindowEffects.class, ex);
    } catch (IllegalAccessException ex) {
      ErrorReporter.report(WindowEffects.class, ex);
    } catch (NoSuchMethodException ex) {
      ErrorReporter.report(WindowEffects.class, ex);
    } catch (InvocationTargetException ex) {
      ErrorReporter.report(WindowEffects.class, ex);
    }
  }

  public static boolean isTranslucencyAvailable() {
    if (!translucencySupported) {
      return false;
    }
    try {
      Class targetClass = ReflectionUtil.loadClass2(lookupStrings[19]);
      Class nestedClass = ReflectionUtil.findDeclaredClass(targetClass, lookupStrings[17]);
      Object requiredKind = ReflectionUtil.getStaticField(nestedClass, lookupStrings[5]);

      Boolean supported = (Boolean) ReflectionUtil.invokeStatic(targetClass, lookupStrings[0], new Object[0]);
      Boolean deviceCapable = (Boolean) ReflectionUtil.invokeStatic(targetClass, lookupStrings[13], new Object[] { SystemUtils.getDefaultGraphicsConfig() });
      Boolean kindCapable = (Boolean) ReflectionUtil.invokeStatic(targetClass, lookupStrings[16], new Object[] { requiredKind });

      if (!supported || !deviceCapable.booleanValue() || !kindCapable.booleanValue()) {
        return false;
      }

      if (SystemUtils.isWindows() || SystemUtils.isMac() || SystemUtils.isSolaris()) {
        return true;
      }
      if (SystemUtils.isLinux() && fallback) {
        return true;
      }
    } catch (Throwable ex) {
      if (SystemUtils.isWindows() || SystemUtils.isMac() || SystemUtils.isSolaris()) {
        return true;
      }
      if (SystemUtils.isLinux() && fallback) {
        return true;
      }
    }
    return false;
  }

  public static void setTranslucencySupported(boolean supported) {
    translucencySupported = supported;
  }

  public static boolean isShapeAvailable() {
    if (!shapeSupported) {
      return false;
    }
    try {
      Class targetClass = ReflectionUtil.loadClass2(lookupStrings[19]);
      Class nestedClass = ReflectionUtil.findDeclaredClass(targetClass, lookupStrings[20]);
      Object requiredKind = ReflectionUtil.getStaticField(nestedClass, lookupStrings[11]);

      Boolean supported = (Boolean) ReflectionUtil.invokeStatic(targetClass, lookupStrings[15], new Object[0]);
      Boolean kindCapable = (Boolean) ReflectionUtil.invokeStatic(targetClass, lookupStrings[1], new Object[] { requiredKind });
      if (!supported.booleanValue() || !kindCapable.booleanValue()) {
        return false;
      }

      return true;
    } catch (Throwable ex) {
      return shapeSupported;
    }
  }

  public static void setShapeSupported(boolean supported) {
    shapeSupported = supported;
  }

  public static void setWindowOpaque(Window window, boolean opaque) {
    int[] guard = Config.flags();
    if (window == null || !isTranslucencyAvailable()) {
      return;
    }
    try {
      if (SystemUtils.isJava7OrLater()) {
        setComponentOpaque(opaque, window);
        if (guard != null) {
          ReflectionUtil.invokeStaticByName(lookupStrings[19], lookupStrings[26], new Object[] { window, Boolean.valueOf(opaque) });
        }
      }
      else {
        ReflectionUtil.invokeStaticByName(lookupStrings[19], lookupStrings[26], new Object[] { window, Boolean.valueOf(opaque) });
      }

      JRootPane rootPane = InputModifiers.findRootPane(window);
      if (rootPane != null) {
        setComponentOpaque(opaque, rootPane);
        rootPane.setOpaque(opaque);

        Container contentPane = rootPane.getContentPane();
        if (contentPane != null) {
          setComponentOpaque(opaque, contentPane);
          if (contentPane instanceof JComponent) {
            ((JComponent) contentPane).setOpaque(opaque);
          }
        }

        rootPane.repaint();
      }
    } catch (Throwable ex) {
      ErrorReporter.report(WindowEffects.class, ex);
    }
  }

  protected static void setComponentOpaque(boolean opaque, Component component) throws NoSuchMethodException, InvocationTargetException,
      IllegalAccessException {
    Color bgColor;
    if (opaque) {
      bgColor = UiDefaults.trackColor;
    }
    else {
      bgColor = UiDefaults.transparentColor;
    }
    ReflectionUtil.invoke2(component, lookupStrings[7], bgColor);
  }

  public static boolean isWindowOpaque(Window window) {
    int[] guard = Config.flags();
    if (window == null || !isTranslucencyAvailable()) {
      return true;
    }
    try {
      Boolean opaque;
      if (SystemUtils.isJava7OrLater()) {
        Color bgColor = (Color) ReflectionUtil.invoke2(window, lookupStrings[9], new Object[0]);
        opaque = bgColor.getAlpha() == 255;

        if (guard != null) {
          opaque = (Boolean) ReflectionUtil.invokeStaticByName(lookupStrings[19], lookupStrings[22], new Object[] { window });
        }
      }
      else {
        opaque = (Boolean) ReflectionUtil.invokeStaticByName(lookupStrings[19], lookupStrings[22], new Object[] { window });
      }

      return opaque != null ? opaque.booleanValue() : true;
    } catch (Throwable ex) {
      ErrorReporter.report(WindowEffects.class, ex);
    }
    return true;
  }

  public static void setWindowOpacity(Window window, float opacity) {
    int[] guard = Config.flags();
    if (window == null || !isTranslucencyAvailable()) {
      return;
    }
    try {
      if (SystemUtils.isJava7OrLater()) {
        ReflectionUtil.invoke2(window, lookupStrings[10], Float.valueOf(opacity));
        if (guard != null) {
          ReflectionUtil.invokeStaticByName(lookupStrings[6], lookupStrings[2], new Object[] { window, Float.valueOf(opacity) });
        }
      }
      else {
        ReflectionUtil.invokeStaticByName(lookupStrings[6], lookupStrings[2], new Object[] { window, Float.valueOf(opacity) });
      }
    } catch (Throwable ex) {
      ErrorReporter.report(WindowEffects.class, ex);
    }
  }

  public static float getWindowOpacity(Window window) {
    int[] guard = Config.flags();
    if (window == null || !isTranslucencyAvailable()) {
      return 1.0F;
    }
    try {
      Float opacity;
      if (SystemUtils.isJava7OrLater()) {
        opacity = (Float) ReflectionUtil.invoke2(window, lookupStrings[21], new Object[0]);

        if (guard != null) {
          opacity = (Float) ReflectionUtil.invokeStaticByName(lookupStrings[19], lookupStrings[25], new Object[] { window });
        }
      }
      else {
        opacity = (Float) ReflectionUtil.invokeStaticByName(lookupStrings[19], lookupStrings[25], new Object[] { window });
      }

      return opacity != null ? opacity.floatValue() : 1.0F;
    } catch (Throwable ex) {
      ErrorReporter.report(WindowEffects.class, ex);
    }
    return 1.0F;
  }

  public static void setWindowShape(Window window, Shape shape) {
    int[] guard = Config.flags();
    if (window == null || !isShapeAvailable()) {
      return;
    }
    try {
      if (SystemUtils.isJava7OrLater()) {
        ReflectionUtil.invoke2(window, lookupStrings[4], shape);
        if (guard != null) {
          ReflectionUtil.invokeStaticByName(lookupStrings[19], lookupStrings[23], new Object[] { window, shape });
        }
      }
      else {
        ReflectionUtil.invokeStaticByName(lookupStrings[19], lookupStrings[23], new Object[] { window, shape });
      }
    } catch (Throwable ex) {
      ErrorReporter.report(WindowEffects.class, ex);
    }
  }

  public static Shape getWindowShape(Window window) {
    int[] guard = Config.flags();
    if (window == null || !isShapeAvailable()) {
      return null;
    }
    try {
      Shape shape;
      if (SystemUtils.isJava7OrLater()) {
        shape = (Shape) ReflectionUtil.invoke2(window, lookupStrings[8], new Object[0]);
        if (guard != null) {
          shape = (Shape) ReflectionUtil.invokeStaticByName(lookupStrings[19], lookupStrings[14], new Object[] { window });
        }
      }
      else {
        shape = (Shape) ReflectionUtil.invokeStaticByName(lookupStrings[19], lookupStrings[14], new Object[] { window });
      }
      return shape;
    } catch (Throwable ex) {
      ErrorReporter.report(WindowEffects.class, ex);
    }
    return null;
  }

  public static Popup createPopup(Component owner, Component contents, int x, int y) {
    return (Popup) ReflectionUtil.invokeQuietly(PopupFactory.getSharedInstance(), lookupStrings[3], owner, contents, Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(2));
  }
}
