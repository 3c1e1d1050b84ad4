/*
 * Mutable static appearance settings shared by the root pane UI; several values depend on whether
 * window translucency is available, and some are copied from com.UiDefaults when the class is
 * initialized.
 */
package com.briletix;

import com.LayoutConstants;
import com.WindowEffects;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.ImageIcon;

/**
 * Shared appearance settings for the root pane UI: colors, radii,
 * insets and feature flags.
 */

public final class UiDefaults {
  /**
   * The radii are 25 and 15 only when translucency is available and 0 otherwise, so rounding is
   * turned off on systems without it.
   */
  public static int roundedRadius = WindowEffects.isTranslucencyAvailable() ? 25 : 0;
  public static int buttonRadius = WindowEffects.isTranslucencyAvailable() ? 15 : 0;

  public static Color focusColor = com.UiDefaults.focusColor;
  /**
   * The border width reuses the int icon gap from com.UiDefaults, read once at class load, so
   * later changes to that field are not reflected here.
   */
  public static int borderWidth = WindowEffects.isTranslucencyAvailable() ? com.UiDefaults.iconGap : 0;
  public static Color borderColor = com.UiDefaults.borderColor;
  public static Color lightBackground = new Color(244,244,244);
  public static Color darkBackground = new Color(235, 235, 235);
  public static int animationDelay = 100;
  public static boolean animateHover = true;

  public static boolean showBorder = true;
  public static boolean fillBackground = true;
  public static boolean paintShadow = true;

  public static Insets zeroInsets = new Insets(0, 0, 0, 0);
  public static int defaultValue = LayoutConstants.defaultGap;
  public static Insets paddingInsets = new Insets(1, 4, 1, 4);

  public static boolean roundCorners = true;
  public static boolean motionDetection = true;
  public static boolean canTabOut = true;
  public static boolean gradientFlag = true;
  public static Integer navigate = null;

  public static ImageIcon logoIcon = null;
  public static boolean compactMode = false;

  public static String titleText = "";
  public static boolean useIcons = true;
}
