/*
 * Twofish-CBC with a 16-byte (128-bit) key; initialize cuts longer keys to this length.
 */
package com;

public class Twofish128 extends TwofishCipher {

    @Override
    public int getKeySize() {
        return 16;
    }
}
