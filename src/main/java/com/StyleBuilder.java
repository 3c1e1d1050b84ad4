package com;

/** Builds a {@link Document3} from another with some parts changed. */
public class StyleBuilder {

    private ColorValue foreground;
    private ColorValue background;
    private int size;
    private String family;
    private int flags;

    StyleBuilder(Document3 style) {
        foreground = style.getForeground();
        background = style.getBackground();
        size = style.getSize();
        family = style.getFamily();
        flags = style.getFlags();
    }

    public StyleBuilder setForeground(ColorValue foreground) {
        this.foreground = foreground;
        return this;
    }

    public StyleBuilder setBackground(ColorValue background) {
        this.background = background;
        return this;
    }

    public StyleBuilder setSize(int size) {
        this.size = size;
        return this;
    }

    public StyleBuilder setFamily(String family) {
        this.family = family;
        return this;
    }

    public StyleBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public Document3 build() {
        return new Document3(foreground, background, size, family, flags);
    }
}
