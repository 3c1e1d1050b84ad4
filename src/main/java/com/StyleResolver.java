/*
 * Combines a base style and an override style into one effective Document3 and caches the merge
 * until either input changes. Every setter and reset clears the cache, and getStyle hands out
 * Document3.copyOf of the cached result.
 */
package com;

import org.jetbrains.annotations.NotNull;

public class StyleResolver
{
    private Document3 baseStyle = Document3.DEFAULT;
    private Document3 overrideStyle = Document3.DEFAULT;
    private Document3 cachedStyle = null;

    public Document3 getStyle()
    {
        return Document3.copyOf(resolveStyle());
    }

    @NotNull
    private static Document3 mergeStyles(@NotNull final Document3 base, @NotNull final Document3 overLay)
    {
        final StyleBuilder builder = base.toBuilder();
        if (base.getForeground() == null && overLay.getForeground() != null)
        {
            builder.setForeground(overLay.getForeground());
        }
        if (base.getBackground() == null && overLay.getBackground() != null)
        {
            builder.setBackground(overLay.getBackground());
        }

        if (base != null)
        {

            builder.setSize(base.getSize());
            builder.setFamily(base.getFamily());
            builder.setFlags(base.getFlags());

        }
        return builder.build();
    }

    public void reset()
    {
        // The base becomes the override style itself, so the next merge combines that style with
        // itself.
        baseStyle = overrideStyle;
        cachedStyle = null;
    }

    public void inheritFrom(final StyleResolver other)
    {
        setBaseStyle(other.getStyle());
    }

    public void setOverrideStyle(final Document3 style)
    {
        overrideStyle = style;
        cachedStyle = null;
    }

    public ColorValue getFont()
    {
        return getFontOr(null);
    }

    /**
     * Reads the override style alone, not the merged result, so a base foreground never shows
     * here.
     */
    public ColorValue getFontOr(final ColorValue colorValue)
    {
        return (colorValue != null) ? colorValue : overrideStyle.getForeground();
    }

    public ColorValue getColor()
    {
        return getColorOr(null);
    }

    public ColorValue getColorOr(final ColorValue colorValue)
    {
        return (colorValue != null) ? colorValue : overrideStyle.getBackground();
    }

    public void setBaseStyle(final Document3 style)
    {
        baseStyle = style;
        cachedStyle = null;
    }

    private Document3 resolveStyle()
    {
        if (cachedStyle == null)
        {
            cachedStyle = mergeStyles(baseStyle, overrideStyle);
        }
        return cachedStyle;
    }
}
