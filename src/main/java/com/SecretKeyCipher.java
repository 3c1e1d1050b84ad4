/*
 * Adapts a javax.crypto Cipher to BlockTransform with a key of up to 16 bytes and no IV.
 * initialize takes the transformation and key algorithm from a static string table and sets the
 * mode. processBlock passes data through Cipher.update and needs a successful initialize first.
 */
package com;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SecretKeyCipher implements BlockTransform {
    private Cipher cipher;
    /**
     * [1] is the transformation for Cipher.getInstance and [2] is the SecretKeySpec algorithm; [0]
     * is not read in this class.
     */
    private static final String[] cipherNames;

    static {
        // Decodes the obfuscated string table.
        final String[] decoded = new String[3];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        final String encoded = "";
        final int encodedLength = "".length();
        char chunkLength = '\t';
        int pos = -1;
        // The table is read in chunks in the same way: the first chunk is chunkLength chars long,
        // and each later length is taken from the char after the previous chunk. Each char is
        // XORed with 3 ^ mask, where mask cycles over seven values by index modulo 7.
        while (true) {
            pos++;
            final char[] chars = encoded.substring(pos, Math.min(pos + chunkLength, encoded.length())).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 33;
                        break;
                    case 1:
                        mask = 28;
                        break;
                    case 2:
                        mask = 109;
                        break;
                    case 3:
                        mask = 108;
                        break;
                    case 4:
                        mask = 46;
                        break;
                    case 5:
                        mask = 104;
                        break;
                    default:
                        mask = 109;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (3 ^ mask));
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

    public SecretKeyCipher() {
    }

    @Override
    public int getBlockSize() {
        return 8;
    }

    @Override
    public int getKeySize() {
        return 16;
    }

    @Override
    public boolean isDecrypting() {
        return false;
    }

    @Override
    public void initialize(final int direction, final byte[] key, final byte[] iv) throws Exception {
        String keyAlgorithm = cipherNames[2];

        byte[] actualKey;

        // A key longer than 16 bytes keeps its first 16; a shorter key is passed unchanged.
        if (key.length > 16) {
            actualKey = new byte[16];
            System.arraycopy(key, 0, actualKey, 0, actualKey.length);
        } else {
            actualKey = key;
        }

        try {
            cipher = Cipher.getInstance(cipherNames[1]);
            SecretKeySpec secretKey = new SecretKeySpec(actualKey, keyAlgorithm);

            // Direction 0 encrypts, and any other value decrypts.
            cipher.init((direction == 0) ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                    secretKey);
        } catch (Exception e) {
            // Clearing the field on failure stops processBlock from reusing a cipher left over
            // from an earlier initialize; processBlock then fails with a NullPointerException
            // instead.
            cipher = null;
            throw e;
        }
    }

    @Override
    public void processBlock(final byte[] input, final int inputOffset, final int length,
            final byte[] output, final int outputOffset) throws Exception {
        // Output goes into output from outputOffset; cipher state carries across calls, so the
        // pieces of one message must be passed in order.
        cipher.update(input, inputOffset, length, output, outputOffset);
    }
}
