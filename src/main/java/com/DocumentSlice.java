package com;

import org.jetbrains.annotations.NotNull;

/** A run of a terminal line's characters in one style. A run of NUL characters stands for cells never written. */
public class DocumentSlice {

    private final Document3 style;
    private final CharSlice chars;

    public DocumentSlice(@NotNull Document3 style, @NotNull CharSlice chars) {
        this.style = style;
        this.chars = chars;
    }

    /** The run's style. */
    @NotNull
    public Document3 getLabel() {
        return style;
    }

    @NotNull
    public CharSlice getChars() {
        return chars;
    }

    public int length() {
        return chars.length();
    }

    public boolean isEmpty() {
        return chars.length() == 0;
    }

    boolean isNul() {
        return chars.isZeroTerminated();
    }
}
