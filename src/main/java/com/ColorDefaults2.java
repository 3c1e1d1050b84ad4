/*
 * Holds a shared, reassignable default background colour, white until changed.
 */
package com;

import java.awt.Color;

public final class ColorDefaults2
{
  public static Color defaultBackground = Color.white;
}
