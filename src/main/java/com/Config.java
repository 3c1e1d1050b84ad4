package com;

/**
 * The base of the image filters that work on whole images; it also holds obfuscator guard values,
 * which its callers read as unset (null) on their normal path.
 */
public abstract class Config extends AbstractImageOp {
    private static String marker;

    private static int[] flags;

    public static int[] flags() {
        return flags;
    }

    public static String getMarker() {
        return marker;
    }

    public static String lookup() {
        return marker;
    }

    public static String marker() {
        return marker;
    }

    public static String loadSetting() {
        return marker;
    }

    public static String getToken() {
        return marker;
    }

    public static String getPrefix() {
        return marker;
    }
}
