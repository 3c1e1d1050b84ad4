package com;

import java.util.HashMap;

/** The primitive type names and their letters in type descriptors. */
public class StringMap extends HashMap<String, String> {

    public StringMap() {
        put("int", "I");
        put("boolean", "Z");
        put("byte", "B");
        put("char", "C");
        put("short", "S");
        put("float", "F");
        put("long", "J");
        put("double", "D");
    }
}
