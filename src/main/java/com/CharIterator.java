/*
 * Iterates the characters of a CharSlice window, starting at the slice's offset and stopping at
 * offset plus length or at the end of the backing array, whichever comes first; removal is
 * unsupported.
 */
package com;

import java.util.Iterator;

class CharIterator implements Iterator<Character> {
    final CharSlice owner;
    private int index;
    private static final String message;

    static {
        // Derives the removal message once by XORing each character of the literal with 69 XOR a
        // key byte picked by position modulo 7.
        char[] chars = "".toCharArray();
        for (int k = 0; k < chars.length; k++) {
            int keyByte;
            switch (k % 7) {
                case 0:
                    keyByte = 126;
                    break;
                case 1:
                    keyByte = 123;
                    break;
                case 2:
                    keyByte = 80;
                    break;
                case 3:
                    keyByte = 69;
                    break;
                case 4:
                    keyByte = 101;
                    break;
                case 5:
                    keyByte = 58;
                    break;
                default:
                    keyByte = 3;
                    break;
            }
            chars[k] = (char) (chars[k] ^ (69 ^ keyByte));
        }
        message = new String(chars).intern();
    }

    CharIterator(CharSlice owner) {
        this.owner = owner;
        this.index = CharSlice.getOffsetOf(owner);
    }

    @Override
    public boolean hasNext() {
        // Checking the backing array first means a slice whose length runs past the array end
        // still stops cleanly.
        if (index >= CharSlice.getCharsOf(owner).length) {
            return false;
        }
        return index < CharSlice.getOffsetOf(owner) + CharSlice.getLengthOf(owner);
    }

    @Override
    public Character next() {
        // Calling next after hasNext returns false can throw ArrayIndexOutOfBoundsException.
        return CharSlice.getCharsOf(owner)[index++];
    }

    @Override
    public void remove() {
        throw new IllegalStateException(message);
    }
}
