package com;

/**
 * Holder of obfuscator guards. Their callers take their normal path while the array is set, the
 * mode is not zero and the level is zero, so they start so.
 */
public class FlowGuard {

    private static String[] flags = new String[0];

    public static String[] flags() {
        return flags;
    }

    private static String[] strings;

    /** Unset (null): the text cursor's word steps run while it is. */
    public static String[] strings() {
        return strings;
    }

    private static int mode = 1;
    private static int level;

    public static int mode() {
        return mode;
    }

    public static int level() {
        return level;
    }
}
