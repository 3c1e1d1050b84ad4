/*
 * Maps terminal color indexes to ARGB colors from a fixed array, and provides two ready-made
 * sixteen-entry palettes, a light one and a dark one. Foreground and background lookups read the
 * same array, so an index gives the same color in either role. A color value that is not indexed
 * is returned unchanged.
 */
package com;

import org.jetbrains.annotations.NotNull;

public class ColorPalette extends TerminalColorMapper {

    /**
     * The array reference is stored as given, not copied, so later changes made by the caller to
     * that array show through here.
     */
    public ColorPalette(@NotNull ArgbColor[] colors) {
        this.colors = colors;
    }

    private final ArgbColor[] colors;

    @Override
    @NotNull
    public ArgbColor foregroundAt(int index) {
        // An index outside the array throws ArrayIndexOutOfBoundsException; both built-in palettes
        // hold 16 entries, so valid indexes are 0 to 15.
        return colors[index];
    }

    @Override
    @NotNull
    protected ArgbColor backgroundAt(int index) {
        return colors[index];
    }

    @Override
    public ArgbColor resolveFromPalette(ColorValue textColor) {
        // For example, an indexed value with index 9 gives colors[9], which is 0xFF0000 in both
        // built-in palettes; a direct color skips the array.
        return textColor.isIndexed() ? colors[textColor.getIndex()] : textColor.getColor();
    }


    private static final ArgbColor[] lightColors = {

            // Colors 0..15 : 8 basic and corresponding bright versions.
            new ArgbColor(0x000000), new ArgbColor(0xCD0000), new ArgbColor(0x00CD00), new ArgbColor(0xCDCD00), new ArgbColor(0x1E90FF),
            new ArgbColor(0xCD00CD), new ArgbColor(0x00CDCD), new ArgbColor(0xE5E5E5), new ArgbColor(0x4C4C4C),
            new ArgbColor(0xFF0000), new ArgbColor(0x00FF00), new ArgbColor(0xFFFF00), new ArgbColor(0x4682B4),
            new ArgbColor(0xFF00FF), new ArgbColor(0x00FFFF), new ArgbColor(0xFFFFFF)
    };

    /**
     * Entries 9 to 15 are the same as in the dark palette; the first nine entries differ.
     */
    public static final TerminalColorMapper lightPalette = new ColorPalette(lightColors);

    private static final ArgbColor[] darkColors = {

            // Colors 0..15 : 8 basic and corresponding bright versions.
            new ArgbColor(0x000000), new ArgbColor(0x800000), new ArgbColor(0x008000), new ArgbColor(0x808000), new ArgbColor(0x000080),
            new ArgbColor(0x800080), new ArgbColor(0x008080), new ArgbColor(0xC0C0C0), new ArgbColor(0x808080),
            new ArgbColor(0xFF0000), new ArgbColor(0x00FF00), new ArgbColor(0xFFFF00), new ArgbColor(0x4682B4),
            new ArgbColor(0xFF00FF), new ArgbColor(0x00FFFF), new ArgbColor(0xFFFFFF)
    };

    public static final TerminalColorMapper darkPalette = new ColorPalette(darkColors);
}
