package com;

import org.jetbrains.annotations.NotNull;

public class OffsetCharSlice extends CharSlice {
    private final CharSlice base;
    private final int baseOffset;

    public OffsetCharSlice(@NotNull CharSlice base, int baseOffset, int length) {
        super(base.getChars(), base.getOffset() + baseOffset, length);
        this.base = base;
        this.baseOffset = baseOffset;
    }

    /** Base char slice to which this slice refers. */
    @NotNull
    public CharSlice getBase() {
        return base;
    }

    /** Offset within the base slice at which this slice begins. */
    public int getBaseOffset() {
        return baseOffset;
    }
}
