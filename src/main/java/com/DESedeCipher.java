/*
 * Triple-DES block transform built on javax.crypto. initialize trims the key and IV, then builds a
 * Cipher and a secret key from names in a string table that the static block decodes once at class
 * load. processBlock then feeds bytes through Cipher.update. initialize must succeed before
 * processBlock is called, since a failed setup leaves the cipher field null.
 */
package com;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DESedeCipher implements BlockTransform {
    private Cipher cipher;
    /**
     * Decoded names: entries 1 and 0 joined form the Cipher transformation, and entry 2 names the
     * SecretKeyFactory algorithm.
     */
    private static final String[] strings;

    static {
        // Decodes the packed string table: each chunk is prefixed by its length
        String[] decoded = new String[3];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        int chunkLength = 9;
        // Starts at -1 because each pass first increments offset; on later passes that increment
        // steps past the length character read at the end of the previous pass.
        int offset = -1;
        while (true) {
            offset++;
            // Math.min keeps the last chunk inside the packed text when fewer than chunkLength
            // characters remain.
            char[] chars = packed.substring(offset, Math.min(offset + chunkLength, packed.length())).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int key;
                // The key cycles through seven values by position within the chunk, so the first
                // and eighth characters get the same mask.
                switch (index % 7) {
                    case 0:
                        key = 27;
                        break;
                    case 1:
                        key = 97;
                        break;
                    case 2:
                        key = 2;
                        break;
                    case 3:
                        key = 35;
                        break;
                    case 4:
                        key = 63;
                        break;
                    case 5:
                        key = 55;
                        break;
                    default:
                        key = 91;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (89 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            // Moves past the decoded chunk: with chunkLength 9 starting at offset 0, offset
            // becomes 9, the character there gives the next chunk's length, and the next pass
            // starts decoding at 10.
            if ((offset += chunkLength) >= packedLength) {
                break;
            }
            chunkLength = packed.charAt(offset);
        }
        strings = decoded;
    }

    @Override
    public int getBlockSize() {
        return 8;
    }

    @Override
    public int getKeySize() {
        return 24;
    }

    @Override
    public void initialize(int cipherMode, byte[] keyBuffer, byte[] ivBuffer) throws Exception {
        String suffix = strings[0];
        // Longer IVs keep their first 8 bytes, matching getBlockSize; shorter ones pass through
        // unchanged.
        if (ivBuffer.length > 8) {
            byte[] trimmed = new byte[8];
            System.arraycopy(ivBuffer, 0, trimmed, 0, trimmed.length);
            ivBuffer = trimmed;
        }
        // Keys over 24 bytes keep their first 24; DESedeKeySpec rejects keys shorter than 24 bytes
        // with InvalidKeyException.
        if (keyBuffer.length > 24) {
            byte[] trimmed = new byte[24];
            System.arraycopy(keyBuffer, 0, trimmed, 0, trimmed.length);
            keyBuffer = trimmed;
        }
        try {
            this.cipher = Cipher.getInstance(strings[1] + suffix);
            DESedeKeySpec keySpec = new DESedeKeySpec(keyBuffer);
            SecretKey secretKey = SecretKeyFactory.getInstance(strings[2]).generateSecret(keySpec);
            try {
                // Mode 0 encrypts; every other value decrypts.
                this.cipher.init(cipherMode == 0 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(ivBuffer));
            } catch (Exception cipherInitException) {
                throw unwrap(cipherInitException);
            }
        } catch (Exception exception) {
            // Drops the partly built Cipher on any failure; the exception still propagates to the
            // caller.
            this.cipher = null;
            throw exception;
        }
    }

    @Override
    public void processBlock(byte[] inputArray, int inputOffset, int length, byte[] outputArray, int outputOffset) throws Exception {
        // Cipher.update continues one multi-part operation, so calls must follow the order of the
        // data; output is written into outputArray starting at outputOffset.
        this.cipher.update(inputArray, inputOffset, length, outputArray, outputOffset);
    }

    @Override
    public boolean isDecrypting() {
        return true;
    }

    private static Exception unwrap(Exception exception) {
        return exception;
    }
}
