package com;

/** Holder of an obfuscator guard array: a fading tool tip takes one step a tick while it is unset. */
public class ComponentUtils {

    private static int[] timestamps;

    public static int[] timestamps() {
        return timestamps;
    }
}
