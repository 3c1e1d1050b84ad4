/*
 * Mutable static defaults: grid shown, three rows and columns, tile display, and Rules.negateRule
 * as palette.
 */
package com;

import com.icons.FileFilterBase;

public final class DefaultSettings2 {
    public static boolean showGrid = true;
    public static int defaultRows = 3;
    public static int defaultColumns = 3;
    public static SortOrder2 defaultDisplayMode = SortOrder2.tiles;
    public static FileFilterBase defaultPalette = Rules.negateRule;
}
