package com;

/** How an image transition zooms. Also holds an obfuscator guard string that starts set. */
public enum TransitionMode {
    random, zoomIn, zoomOut;

    private static String guard = "";

    public static String guardToken() {
        return guard;
    }

    public static void setGuardToken(String value) {
        guard = value;
    }
}
