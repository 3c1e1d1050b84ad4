package com;

import support.GuardException;

/** Holder of an obfuscator guard array; the slide-in timer steps while it is unset, so it starts unset. */
public class LayoutCacheHolder {

    private static GuardException[] cache;

    public static GuardException[] getLayoutCache() {
        return cache;
    }
}
