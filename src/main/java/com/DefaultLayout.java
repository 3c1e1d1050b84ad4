/*
 * LargeLayout subclass that decodes one label in its static initializer. After the LargeLayout
 * constructor has set size, name and path, its constructor replaces the name with that label and
 * marks itself selected.
 */
package com;

public class DefaultLayout extends LargeLayout {
    // Decodes the string constant into label.
    static {
        final char[] data = "".toCharArray();
        final char[] data2 = data;
        final int length = data2.length;
        int base = 106;
        int i = 0;
        while (true) { if (length <= i) break;
        final char[] data3 = data2;
        final int offset = i;
        final char c = data3[offset];
        int multiplier;
        switch (i % 7) {
        case 0:
            multiplier = 123;
            break;
        case 1:
            multiplier = 23;
            break;
        case 2:
            multiplier = 96;
            break;
        case 3:
            multiplier = 45;
            break;
        case 4:
            multiplier = 96;
            break;
        case 5:
            multiplier = 32;
            break;
        default:
            multiplier = 27;
            break;
        }
        // Each character is XORed in place with base XOR a multiplier chosen by its position
        // modulo 7.
        final int mod = base ^ multiplier;
        final int xla = c ^ mod;
        final char newChar = (char)xla;
        data3[offset] = newChar;
        ++i;
        } final String part = new String(data).intern();
        label = part;
    }
    /**
     * This runs after the superclass constructor, so its name assignment replaces the one
     * LargeLayout makes.
     */
    public DefaultLayout() {
        this.name = label;
        this.selected = true;
    }

    private static final String label;
}
