/*
 * AbstractHmac over BouncyCastle's RIPEMD160Digest with a 20-byte output, the size of a RIPEMD-160
 * digest. The constructor sets name, digest and digestLength before writeAll needs them. The class
 * also holds a static int array that getScratch and setScratch read and replace.
 */
package com;

import org.bouncycastle.crypto.digests.RIPEMD160Digest;

public class RipeMd160Hmac extends AbstractHmac
{
    private static int[] scratch;
    private static final String algorithmName;
    
    static {
        // Allocates a three-element array only while scratch is still null.
        if (getScratch() == null) {
            setScratch(new int[3]);
        }
        final char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            final int key;
            switch (i % 7) {
                case 0:
                    key = 73;
                    break;
                case 1:
                    key = 111;
                    break;
                case 2:
                    key = 55;
                    break;
                case 3:
                    key = 119;
                    break;
                case 4:
                    key = 33;
                    break;
                case 5:
                    key = 42;
                    break;
                default:
                    key = 106;
                    break;
            }
            // Each character is XORed with 90 XOR a key chosen by its index modulo 7, and the
            // result is interned.
            chars[i] ^= (char)(90 ^ key);
        }
        algorithmName = new String(chars).intern();
    }
    
    public RipeMd160Hmac() {
        this.name = RipeMd160Hmac.algorithmName;
        this.digestLength = 20;
        // Each instance gets its own digest object, which the HMac built in writeAll updates.
        this.digest = new RIPEMD160Digest();
    }
    
    public static void setScratch(final int[] scratch2) {
        scratch = scratch2;
    }
    
    public static int[] getScratch() {
        return scratch;
    }
}
