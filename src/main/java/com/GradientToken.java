package com;

/** Holder of an obfuscator guard string; the gradient is drawn row by row while it is set, so it starts set. */
public class GradientToken {

    private static String token = "";

    public static String getToken() {
        return token;
    }
}
