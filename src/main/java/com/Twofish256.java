/*
 * Twofish-CBC with a 32-byte (256-bit) key; initialize cuts longer keys to this length.
 */
package com;

public class Twofish256 extends TwofishCipher {

    @Override
    public int getKeySize() {
        return 32;
    }
}
