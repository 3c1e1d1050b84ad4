package com;

/** Holder of an obfuscator guard array; its readers take their normal path while it is set. */
public class FlowState {

    private static int[] state = new int[2];

    public static int[] current() {
        return state;
    }

    public static void setState(int[] value) {
        state = value;
    }
}
