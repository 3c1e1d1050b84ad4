/*
 * Converts any value with toString, returning the fixed nullText for null instead of throwing.
 */
package com;

public class NullSafeStringifier implements FileConverter<Object> {
    private static final String nullText;

    @Override
    public String convert(Object value) {
        return value != null ? value.toString() : nullText;
    }

    static {
        // Built once at class loading by XOR-ing each char with 87 combined with a key that cycles
        // over seven values.
        String str = "";
        char[] chars = str.toCharArray();
        int key = 87;
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ (key ^
                    (i % 7 == 0 ? 79 : i % 7 == 1 ? 113 : i % 7 == 2 ? 42 : i % 7 == 3 ? 77 : i % 7 == 4 ? 107 : i % 7 == 5 ? 113 : 15)));
        }
        nullText = new String(chars).intern();
    }

}
