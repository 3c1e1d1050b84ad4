package com;

/** The options of the JSON writer; each is one bit of a feature mask. */
public enum SerializerFeature {
    QuoteFieldNames,
    UseSingleQuotes,
    WriteMapNullValue,
    UseISO8601DateFormat,
    WriteNullListAsEmpty,
    WriteNullStringAsEmpty,
    WriteNullNumberAsZero,
    WriteNullBooleanAsFalse,
    PrettyFormat,
    WriteClassName,
    DisableCircularReferenceDetect,
    BrowserSecure,
    WriteNonStringValueAsString;

    public final int mask = 1 << ordinal();

    /** Whether the feature is set in either mask. */
    public static boolean isEnabled(int features, int moreFeatures, SerializerFeature feature) {
        return (features & feature.mask) != 0 || (moreFeatures & feature.mask) != 0;
    }

    public static int of(SerializerFeature[] features) {
        int mask = 0;
        if (features != null) {
            for (SerializerFeature feature : features) {
                mask |= feature.mask;
            }
        }
        return mask;
    }
}
