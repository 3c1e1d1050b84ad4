/*
 * Base HMAC sink over a BouncyCastle digest. A subclass sets digest, digestLength and name;
 * writeAll then keys a new HMac, write and writeByte feed it data, and writeFrom finishes the MAC
 * into the caller's array. writeAll must run before any write, writeByte or writeFrom, because mac
 * stays null until then.
 */
package com;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;

abstract class AbstractHmac implements ByteSink2
{
    protected Digest digest;
    protected int digestLength;
    protected String name;
    private HMac mac;
    protected boolean initialized;
    
    @Override
    public int size() {
        // This is the number of bytes writeFrom puts into the output array.
        return this.digestLength;
    }
    
    /**
     * Initializes the MAC with the key, truncated to the digest length.
     */
    @Override
    public void writeAll(byte[] keyB) throws Exception {
        // Example: with digestLength 20, a 32-byte key keeps only its first 20 bytes, while a
        // 16-byte key is used as it is.
        if (keyB.length > this.digestLength) {
            final byte[] temp = new byte[this.digestLength];
            System.arraycopy(keyB, 0, temp, 0, this.digestLength);
            keyB = temp;
        }
        final KeyParameter key = new KeyParameter(keyB, 0, keyB.length);
        (this.mac = new HMac(this.digest)).init(key);
    }
    
    /**
     * Reused by every writeByte call, so concurrent calls on one instance would overwrite each
     * other's bytes.
     */
    private final byte[] intBuffer = new byte[4];
    
    /**
     * Feeds the value as four big-endian bytes.
     */
    @Override
    public void writeByte(final int b) {
        // Example: 0x01020304 feeds the bytes 01, 02, 03 and 04 in that order.
        this.intBuffer[0] = (byte)(b >>> 24);
        this.intBuffer[1] = (byte)(b >>> 16);
        this.intBuffer[2] = (byte)(b >>> 8);
        this.intBuffer[3] = (byte)b;
        this.write(this.intBuffer, 0, 4);
    }
    
    @Override
    public void write(final byte[] input, final int offset, final int len) {
        this.mac.update(input, offset, len);
    }
    
    @Override
    public void writeFrom(final byte[] output, final int outOffset) {
        this.mac.doFinal(output, outOffset);
    }
    
    @Override
    public String getName() {
        return this.name;
    }
    
    @Override
    public boolean isClosed() {
        // Reports the initialized flag, which subclasses such as KeyedRipeMd160Hmac set.
        return this.initialized;
    }
}
