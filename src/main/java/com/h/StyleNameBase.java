/*
 * Supplies a fixed style name to the SkinnedComponent constructor: the static block builds the
 * name from a character literal once, and every instance passes that same interned string to
 * super.
 */
package com.h;

import com.SkinnedComponent;

public class StyleNameBase extends SkinnedComponent {

    private static final String baseName;

    // decodes the base name once, when the class is loaded
    static {
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; ++index) {
            int mask;
            // The key repeats with period seven over character positions; position 9, for example,
            // takes case 2 because 9 % 7 is 2.
            switch (index % 7) {
                case 0:
                    mask = 101;
                    break;
                case 1:
                    mask = 96;
                    break;
                case 2:
                    mask = 113;
                    break;
                case 3:
                    mask = 53;
                    break;
                case 4:
                    mask = 25;
                    break;
                case 5:
                    mask = 109;
                    break;
                default:
                    mask = 63;
            }
            char c = chars[index];
            // Each char is XORed with 36 XOR the position's key, an operation that restores the
            // input if applied twice with the same key.
            chars[index] = (char) (c ^ (36 ^ mask));
        }
        // Interning lets equal strings created elsewhere share this one instance.
        baseName = new String(chars).intern();
    }

    public StyleNameBase() {
        super(baseName);
    }
}
