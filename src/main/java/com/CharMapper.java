package com;

/** Maps the characters the host sends through the character sets in use. */
public final class CharMapper {

    /** The VT100 line drawing characters, for the codes 0x5F to 0x7E of the DEC special graphics set. */
    private static final String DEC_GRAPHICS =
            "\u00A0\u25C6\u2592\u2409\u240C\u240D\u240A\u00B0\u00B1\u2424\u240B\u2518\u2510\u250C\u2514\u253C"
            + "\u23BA\u23BB\u2500\u23BC\u23BD\u251C\u2524\u2534\u252C\u2502\u2264\u2265\u03C0\u2260\u00A3\u00B7";

    private CharMapper() {
    }

    /** The character as shown: codes below 128 go through the left set, the others through the right one. */
    public static char translate(char c, ChannelMode left, ChannelMode right) {
        if (c >= 128 && c < 256) {
            return map((char) (c - 128), right.getKeyStroke(), c);
        }
        return map(c, left.getKeyStroke(), c);
    }

    private static char map(char code, KeyStroke2 set, char original) {
        switch (set) {
            case decGraphics:
                return code >= 0x5F && code <= 0x7E ? DEC_GRAPHICS.charAt(code - 0x5F) : original;
            case british:
                return code == '#' ? '\u00A3' : original;
            default:
                return original;
        }
    }
}
