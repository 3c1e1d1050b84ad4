/*
 * Twofish-CBC with a 24-byte (192-bit) key; initialize cuts longer keys to this length.
 */
package com;

public class Twofish192 extends TwofishCipher {

    @Override
    public int getKeySize() {
        return 24;
    }

}
