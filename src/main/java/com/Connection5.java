package com;

/** Holder of an obfuscator guard string; its callers take their normal path while it is unset. */
public class Connection5 {

    private static String tag;

    public static String getTag() {
        return tag;
    }

    public static String getGuard() {
        return tag;
    }

    public static String getState() {
        return tag;
    }
}
