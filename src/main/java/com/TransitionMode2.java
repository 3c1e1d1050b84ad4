package com;

/** How the strips of a strip transition show the new image. Also holds an obfuscator guard counter. */
public enum TransitionMode2 {
    random, fade, slide, fill;

    private static int phase;

    public static int currentPhase() {
        return phase;
    }

    public static void setPhase(int value) {
        phase = value;
    }
}
