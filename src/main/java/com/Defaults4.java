/*
 * Public mutable static defaults for shape drawing, mostly taken from UiDefaults shape values when
 * the class initializes; the fields are not final, so any assignment changes the value every later
 * reader sees.
 */
package com;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Stroke;

/**
 *
 * Shared default values.
 */
public final class Defaults4 {
  public static Color
  borderColor=UiDefaults.shapeBorderColor,
  fillColor=UiDefaults.shapeFillColor,
  highlightColor=UiDefaults.shapeHighlightColor;

  public static int dashStyle =  UiDefaults.shapeDashStyle,alignment =  UiDefaults.shapeAlignment;
  public static boolean
  showLabels=true,
antiAlias=true,visible=false,strictMode=true;
  public static Insets insets = UiDefaults.shapeInsets;
  public static float strokeWidth = 0.75F;
  public static Stroke stroke = null;
}
