package com;

import support.GuardException;

/** Which image a slide transition moves. Also holds an obfuscator guard array that starts unset. */
public enum MoveMode {
    random, moveNew, moveOld, moveBoth;

    private static GuardException[] guards;

    public static GuardException[] getGuardArray() {
        return guards;
    }

    public static void setGuardArray(GuardException[] value) {
        guards = value;
    }
}
