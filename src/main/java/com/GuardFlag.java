package com;

/** Holder of an obfuscator guard string; the wavelength colours are computed while it is unset. */
public class GuardFlag {

    private static String flag;

    public static String getFlag() {
        return flag;
    }
}
