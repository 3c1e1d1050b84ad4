package com;

import support.GuardException;

/** Holder of an obfuscator guard array; its callers measure every component while it is set, so it starts set. */
public class TagStripperFilter {

    private static GuardException[] guards = new GuardException[0];

    public static GuardException[] getGuards() {
        return guards;
    }
}
