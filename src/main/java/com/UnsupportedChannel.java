/*
 * Implements CipherEngine2 with every operation throwing UnsupportedOperationException, including
 * the constructor, so no instance is ever returned from it. Messages come from a two-entry table
 * decoded at class load; setPublicKey uses the second entry and the rest use the first.
 */
package com;

public class UnsupportedChannel implements CipherEngine2 {
    private static final String[] messages;

    // Decodes the message table
    static {
        // Slots start as empty strings, so any the loop does not fill are never null.
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        // The first chunk length is the char value of the quote character; later lengths are read
        // from the packed string.
        int chunkLength = '"';
        int position = -1;
        while (true) {
            // Skips the length char before each chunk, moving from -1 to 0 on the first pass.
            position++;
            // Math.min trims the last chunk at the string's end.
            char[] chars = packed.substring(position, Math.min(position + chunkLength, packed.length())).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int key;
                switch (j % 7) {
                    case 0:
                        key = 1;
                        break;
                    case 1:
                        key = 88;
                        break;
                    case 2:
                        key = 43;
                        break;
                    case 3:
                        key = 22;
                        break;
                    case 4:
                        key = 122;
                        break;
                    case 5:
                        key = 66;
                        break;
                    default:
                        key = 99;
                        break;
                }
                // Each char is XORed with 78 ^ key, the key cycling over seven values by index.
                chars[j] = (char) (chars[j] ^ (78 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            // If input remains, the char at position gives the next chunk's length.
            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            break;
        }
        messages = decoded;
    }

    public UnsupportedChannel() {
        throw new UnsupportedOperationException(messages[0]);
    }

    @Override
    public void initialize() throws Exception {
        throw new UnsupportedOperationException(messages[0]);
    }

    @Override
    public void setPublicKey(byte[] abyte0) throws Exception {
        throw new UnsupportedOperationException(messages[1]);
    }

    @Override
    public void update(byte[] abyte0) throws Exception {
        throw new UnsupportedOperationException(messages[0]);
    }

    @Override
    public byte[] sign() throws Exception {
        throw new UnsupportedOperationException(messages[0]);
    }

    @Override
    public void setPrivateKey(byte[] abyte0) throws Exception {
        throw new UnsupportedOperationException(messages[0]);
    }

    @Override
    public boolean verify(byte[] abyte0) throws Exception {
        throw new UnsupportedOperationException(messages[0]);
    }
}
