/*
 * Fulfils BlockTransform without transforming anything: it reports block size 8 and key size 16,
 * ignores initialization, leaves the output buffer untouched, and always reports that it is not
 * decrypting.
 */
package com;

class StubBlockCipher implements BlockTransform {
    @Override
    public int getBlockSize() {
        return 8;
    }
    @Override
    public int getKeySize() {
        return 16;
    }
    @Override
    public void initialize(int direction, byte[] keyMaterial,
                           byte[] iv) throws Exception {
    }
    @Override
    public void processBlock(byte[] data, int offset, int length, byte[] out,
                             int outOffset) throws Exception {
    }
    @Override
    public boolean isDecrypting() {
        return false;
    }
}
