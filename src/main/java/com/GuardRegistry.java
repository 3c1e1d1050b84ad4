package com;

import support.GuardException;

/** Holder of an obfuscator guard array; the Fourier transform runs its loops to the end while it is set. */
public class GuardRegistry {

    private static GuardException[] guards = new GuardException[0];

    public static GuardException[] getGuards() {
        return guards;
    }
}
