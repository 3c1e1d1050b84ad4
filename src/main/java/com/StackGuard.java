package com;

import support.GuardException;

/** Holder of an obfuscator guard array; the field list is linked normally while it is unset. */
public class StackGuard {

    private static GuardException[] guards;

    public static GuardException[] getGuards() {
        return guards;
    }
}
