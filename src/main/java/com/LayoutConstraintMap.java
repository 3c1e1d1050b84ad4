/*
 * Maps four SizingPolicy constants, by ordinal, to the codes 1 through 4; a constant missing at
 * run time raises NoSuchFieldError, which is caught so that entry is skipped.
 */
package com;

class LayoutConstraintMap {
    /**
     * Has one slot per SizingPolicy constant, so any ordinal is a valid index; unmapped constants
     * keep the default 0.
     */
    static final int[] stretchOrdinals = new int[SizingPolicy.values().length];

    static {
        try {
            stretchOrdinals[SizingPolicy.horizontalStretch.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {}
        try {
            stretchOrdinals[SizingPolicy.verticalStretch.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {}
        try {
            stretchOrdinals[SizingPolicy.horizontalContent.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {}
        try {
            stretchOrdinals[SizingPolicy.verticalContent.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {}
    }
}
