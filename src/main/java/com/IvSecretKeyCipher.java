/*
 * Wraps a javax.crypto Cipher behind the BlockTransform interface, using a key of up to 32 bytes
 * and an IV of up to 8 bytes. initialize builds the cipher from names in a static string table and
 * sets its mode. processBlock then streams data through Cipher.update, so initialize must be
 * called first.
 */
package com;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class IvSecretKeyCipher implements BlockTransform {
    private Cipher cipher;
    /**
     * Holds three names: [0] is the SecretKeySpec algorithm, and [2] followed by [1] forms the
     * transformation passed to Cipher.getInstance.
     */
    private static final String[] cipherNames;

    static {
        // Decodes the obfuscated string table.
        final String[] decoded = new String[3];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        final String encoded = "";
        final int encodedLength = "".length();
        char chunkLength = '\b';
        int pos = -1;
        // The encoded string is read in chunks: the first chunk is chunkLength chars long, and
        // each later chunk's length is read from the char just after the previous chunk. Each char
        // is XORed with 64 ^ mask, where mask cycles over seven values by index modulo 7.
        while (true) {
            pos++;
            final char[] chars = encoded.substring(pos, Math.min(pos + chunkLength, encoded.length())).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 101;
                        break;
                    case 1:
                        mask = 40;
                        break;
                    case 2:
                        mask = 101;
                        break;
                    case 3:
                        mask = 12;
                        break;
                    case 4:
                        mask = 3;
                        break;
                    case 5:
                        mask = 43;
                        break;
                    default:
                        mask = 35;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (64 ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((pos += chunkLength) < encodedLength) {
                chunkLength = encoded.charAt(pos);
                continue;
            }
            break;
        }
        cipherNames = decoded;
    }

    public IvSecretKeyCipher() {
    }

    @Override
    public int getBlockSize() {
        return 8;
    }

    @Override
    public int getKeySize() {
        return 32;
    }

    @Override
    public boolean isDecrypting() {
        return false;
    }

    @Override
    public void initialize(final int mode, final byte[] key, byte[] iv) throws Exception {
        byte[] actualIv;
        byte[] actualKey;

        String keyAlgorithm = cipherNames[1];

        // An IV longer than 8 bytes is cut to its first 8, and a key longer than 32 bytes keeps
        // its first 32; shorter IVs and keys pass through unchanged.
        if (iv.length > 8) {
            actualIv = new byte[8];
            System.arraycopy(iv, 0, actualIv, 0, actualIv.length);
            iv = actualIv;
        }
        if (key.length > 32) {
            actualKey = new byte[32];
            System.arraycopy(key, 0, actualKey, 0, actualKey.length);
        } else {
            actualKey = key;
        }

        try {
            SecretKeySpec keySpec = new SecretKeySpec(actualKey, cipherNames[0]);

            cipher = Cipher.getInstance(cipherNames[2] + keyAlgorithm);
            // Mode 0 selects encryption, and any other value selects decryption.
            cipher.init((mode == 0) ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                    keySpec, new IvParameterSpec(iv));
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void processBlock(final byte[] input, final int inputOffset, final int length,
            final byte[] output, final int outputOffset) throws Exception {
        // Writes the transformed bytes into output starting at outputOffset; the cipher keeps its
        // chaining state between calls, so the blocks of one message must be passed in order.
        cipher.update(input, inputOffset, length, output, outputOffset);
    }
}
