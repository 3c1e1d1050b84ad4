package com;

import support.GuardException;

/** Holder of an obfuscator guard array; its reader paints the same either way, and it starts unset. */
public class GuardState {

    private static GuardException[] table;

    public static GuardException[] getLookupTable() {
        return table;
    }

    public static void setLookupTable(GuardException[] value) {
        table = value;
    }
}
