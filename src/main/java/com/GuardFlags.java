package com;

/**
 * Holder of obfuscator guard values. The key deriver converts the whole password while the flag is
 * 0; the path node stops after the part it has appended while the value is not 0.
 */
public class GuardFlags {

    private static int flag;
    private static int value = 1;

    public static int getFlag() {
        return flag;
    }

    public static int value() {
        return value;
    }
}
