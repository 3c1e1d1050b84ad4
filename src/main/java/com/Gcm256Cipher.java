/*
 * Sets the key length to 32 bytes; GcmCipher.initialize cuts longer keys to this size.
 */
package com;

public class Gcm256Cipher extends GcmCipher {

    @Override
    public int getKeySize() {
        return 32;
    }
}
