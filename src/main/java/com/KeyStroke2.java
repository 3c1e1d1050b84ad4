package com;

/** The character sets that a graphic set can be designated to, by the final character of the designation. */
public enum KeyStroke2 {
    usAscii, british, decGraphics;

    /** The set that the designation's final character names; a set this terminal lacks reads as US ASCII. */
    public static KeyStroke2 forChar(char c) {
        switch (c) {
            case 'A':
                return british;
            case '0':
                return decGraphics;
            default:
                return usAscii;
        }
    }
}
