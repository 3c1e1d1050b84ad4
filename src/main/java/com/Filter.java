package com;

/** The options of the JSON reader; each is one bit of a feature mask. */
public enum Filter {
    AllowComment,
    AllowUnQuotedFieldNames,
    AllowSingleQuotes,
    AllowArbitraryCommas,
    SupportAutoType;

    public final int mask = 1 << ordinal();

    public static boolean isEnabled(int features, Filter feature) {
        return (features & feature.mask) != 0;
    }

    public static int of(Filter[] features) {
        int mask = 0;
        if (features != null) {
            for (Filter feature : features) {
                mask |= feature.mask;
            }
        }
        return mask;
    }
}
