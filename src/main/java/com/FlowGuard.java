package com;

/** Holder of an obfuscator guard array; its callers go through all their items while it is set, so it starts set. */
public class FlowGuard {

    private static String[] flags = new String[0];

    public static String[] flags() {
        return flags;
    }
}
