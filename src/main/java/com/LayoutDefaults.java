/*
 * Holds mutable static defaults for padding, cell sizes, gaps, line colors and grid flags, which
 * any code can read or change, with changes seen by all later readers. defaultMode copies
 * UiDefaults.lineSpacing once when the class is initialised, so later changes to that field do not
 * show here.
 */
package com;

import java.awt.Color;
import java.awt.Insets;

public final class LayoutDefaults {

    public static Insets padding = new Insets(5, 5, 5, 5);
    public static int defaultMode = UiDefaults.lineSpacing;
    public static int rowHeight = 14;
    public static int columnWidth = 7;
    public static int cellSpacing = 9;
    public static int gap = 4;
    public static int margin = 8;
    public static int indent = 3;
    public static Color lineColor = Color.GRAY;
    public static Color lightLineColor = Color.LIGHT_GRAY;
    public static boolean showGrid = true;
    public static int offset = 0;
    public static int minSize = 10;
    public static int step = 4;
    public static int maxSize = 10;
    public static boolean visible = true;
    public static StepMode defaultStep = StepMode.step;
}
