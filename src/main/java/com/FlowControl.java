package com;

/** Holder of an obfuscator guard array; its callers go through every item while it is unset. */
public class FlowControl {

    private static int[] flags;

    public static int[] flags() {
        return flags;
    }
}
