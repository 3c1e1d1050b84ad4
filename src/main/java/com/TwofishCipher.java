/*
 * Twofish block transform in CBC mode through Bouncy Castle, with the key length set by
 * subclasses. initialize must run before processBlock, because it builds the buffered cipher that
 * processBlock feeds.
 */
package com;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.engines.TwofishEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

abstract class TwofishCipher implements BlockTransform {

    private BufferedBlockCipher cipher;

    @Override
    public int getBlockSize() {
        return 16;
    }

    @Override
    public void initialize(int operationMode, byte[] key, byte[] IV) throws Exception {

        // trim IV
        if (IV.length > 16) {
            byte[] cutIV = new byte[16];
            System.arraycopy(IV, 0, cutIV, 0, cutIV.length);
            IV = cutIV;
        }

        // trim key
        if (key.length > getKeySize()) {
            byte[] cutKey = new byte[getKeySize()];
            System.arraycopy(key, 0, cutKey, 0, cutKey.length);
            key = cutKey;
        }

        try {

            ParametersWithIV params = new ParametersWithIV(
                    new KeyParameter(key, 0, key.length),
                    IV, 0, IV.length);
            this.cipher = new BufferedBlockCipher(
                    new CBCBlockCipher(new TwofishEngine()));
            // mode 0 encrypts
            this.cipher.init(operationMode == 0, params);

        } catch (Exception e) {
            // Clears the field so no cipher from an earlier initialize survives a failed one.
            this.cipher = null;
            throw e;
        }
    }

    @Override
    public boolean isDecrypting() {
        return true;
    }

    @Override
    public void processBlock(byte[] _data, int index, int length, byte[] out, int i) throws Exception {
        // BufferedBlockCipher writes only whole blocks and holds any partial tail internally; the
        // byte count it returns is dropped.
        cipher.processBytes(_data, index, length, out, i);
    }
}
