package com;

/** Holder of an obfuscator guard array; it starts set. */
public class Markers {

    private static Marker[] markers = new Marker[0];

    public static Marker[] current() {
        return markers;
    }
}
