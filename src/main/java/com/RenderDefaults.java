/*
 * Shared, mutable defaults copied from UiDefaults. The stroke stays null until it is assigned.
 */
package com;

import java.awt.Color;
import java.awt.Stroke;

/**
 * 默认渲染参数
 */
public final class RenderDefaults
{
   public static   int      defaultCount  = UiDefaults.borderWidth;
   public static   int      defaultSize   = UiDefaults.cornerRadius;
   public static   Color    defaultColor  = UiDefaults.focusColor;
   public static   Stroke   defaultStroke = null;
}
