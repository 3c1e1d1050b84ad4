package com;

/** Holder of an obfuscator guard counter; at 0, its callers take their normal path. */
public class Vec4 {

    private static int modeBits;

    public static int modeBits() {
        return modeBits;
    }
}
