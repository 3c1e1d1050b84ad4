package com;

/** Holder of an obfuscator guard counter; at 0, its callers take their normal path. */
public class CipherConfig {

    private static int flag;

    public static int getFlag() {
        return flag;
    }
}
