package com;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The style of a run of terminal text: its foreground and background colours (null takes the
 * default) and its font size, family and flag bits. Styles are values: {@link #copyOf} gives the
 * one shared instance of each.
 */
public class Document3 {

    public static final Document3 DEFAULT = new Document3();

    private static final Map<Document3, WeakReference<Document3>> shared = new WeakHashMap<>();

    private final ColorValue foreground;
    private final ColorValue background;
    private final int size;
    private final String family;
    private final int flags;

    public Document3() {
        this(null, null);
    }

    public Document3(@Nullable ColorValue foreground, @Nullable ColorValue background) {
        this(foreground, background, 0, null, 0);
    }

    Document3(ColorValue foreground, ColorValue background, int size, String family, int flags) {
        this.foreground = foreground;
        this.background = background;
        this.size = size;
        this.family = family;
        this.flags = flags;
    }

    /** The shared instance equal to the style. */
    @NotNull
    public static Document3 copyOf(@NotNull Document3 style) {
        synchronized (shared) {
            WeakReference<Document3> known = shared.get(style);
            Document3 copy = known == null ? null : known.get();
            if (copy == null) {
                copy = style;
                shared.put(style, new WeakReference<>(style));
            }
            return copy;
        }
    }

    @Nullable
    public ColorValue getForeground() {
        return foreground;
    }

    @Nullable
    public ColorValue getBackground() {
        return background;
    }

    public int getSize() {
        return size;
    }

    public String getFamily() {
        return family;
    }

    public int getFlags() {
        return flags;
    }

    /** A number that tells styles apart: equal styles have the same one. */
    public int getId() {
        return hashCode();
    }

    @NotNull
    public StyleBuilder toBuilder() {
        return new StyleBuilder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Document3)) {
            return false;
        }
        Document3 other = (Document3) o;
        return Objects.equals(foreground, other.foreground) && Objects.equals(background, other.background)
                && size == other.size && Objects.equals(family, other.family) && flags == other.flags;
    }

    @Override
    public int hashCode() {
        return Objects.hash(foreground, background, size, family, flags);
    }
}
