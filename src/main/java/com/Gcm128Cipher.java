/*
 * Sets the key length to 16 bytes; GcmCipher.initialize cuts longer keys to this size.
 */
package com;

public class Gcm128Cipher extends GcmCipher {

    @Override
    public int getKeySize() {
        return 16;
    }
}
