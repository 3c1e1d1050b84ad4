package com;

/**
 * Holder of obfuscator guard arrays. Their callers take their normal path while the arrays are set
 * (an unset one makes a tag check fail at once, or an Ed25519 key be made twice), so they start set.
 */
public class Diagnostics {

    private static int[] scratch = new int[0];
    private static int[] debug = new int[0];

    public static int[] getScratch() {
        return scratch;
    }

    public static void setScratch(int[] value) {
        scratch = value;
    }

    public static int[] isDebug() {
        return debug;
    }
}
