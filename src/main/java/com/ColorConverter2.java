package com;

import java.awt.Color;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.Nullable;

public final class ColorConverter2 {

    /**
     * Converts an ARGB color to an AWT color, keeping its alpha.
     * @param javaColor color to convert, could be null.
     * @return an AWT color if parameter is not null, otherwise null.
     */
    @Contract(value = "null -> null; !null -> new", pure = true)
    @Nullable
    public static Color toAwtColor(@Nullable ArgbColor javaColor) {
        return javaColor == null ? null : new Color(javaColor.getRgb(), true);
    }

    /**
     * Converts an AWT color to an ARGB color, keeping its alpha.
     * @param color color to convert, could be null.
     * @return an ARGB color if parameter is not null, otherwise null.
     */
    @Contract("null -> null; !null -> new")
    @Nullable
    public static ArgbColor fromAwtColor(@Nullable Color color) {
        return color == null ? null : new ArgbColor(color.getRGB(), true);
    }

    /**
     * Converts an AWT color to a {@link ColorValue}.
     * @param c color
     * @return the converted color or null.
     */
    @Contract("null -> null; !null -> new")
    @Nullable
    public static ColorValue toEeColor(@Nullable Color c) {
        return c == null ? null : ColorValue.of(fromAwtColor(c));
    }
}
