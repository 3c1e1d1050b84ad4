package com;

/** Holder of an obfuscator guard array; its callers take their normal path while it is unset. */
public class StateFlags {

    private static int[] flags;

    public static int[] getFlags() {
        return flags;
    }
}
