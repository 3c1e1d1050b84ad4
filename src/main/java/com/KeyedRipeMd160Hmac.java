/*
 * RIPEMD-160 HMAC that differs from its parent only in its name and in setting initialized to
 * true, which makes isClosed return true.
 */
package com;

public class KeyedRipeMd160Hmac extends RipeMd160Hmac
{
    private static final String algorithmId;
    
    static {
        // Each character is XORed with 127 XOR a key chosen by its index modulo 7, and the result
        // is interned.
        final char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            final int key;
            switch (i % 7) {
                case 0:
                    key = 109;
                    break;
                case 1:
                    key = 40;
                    break;
                case 2:
                    key = 110;
                    break;
                case 3:
                    key = 64;
                    break;
                case 4:
                    key = 108;
                    break;
                case 5:
                    key = 3;
                    break;
                default:
                    key = 59;
                    break;
            }
            chars[i] ^= (char)(127 ^ key);
        }
        algorithmId = new String(chars).intern();
    }
    
    /**
     * The parent constructor runs first, so algorithmId replaces the parent's name, while digest
     * and digestLength stay as the parent set them.
     */
    public KeyedRipeMd160Hmac() {
        this.name = KeyedRipeMd160Hmac.algorithmId;
        this.initialized = true;
    }
}
