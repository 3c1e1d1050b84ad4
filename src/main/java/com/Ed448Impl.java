/*
 * Supplies the header name, algorithm name and key length that EdSignerBase uses to choose and
 * configure its signer. The two names come from a string table built once in the static block, and
 * the key length is fixed at 57 bytes, the Ed448 key size.
 */
package com;

public class Ed448Impl extends EdSignerBase {
    private static final String[] names3;

    static {
        // Decodes the packed string table.
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\t';
        int pos = -1;
        // Each pass takes one chunk and XORs every character with 76 combined with a mask picked
        // by its position modulo 7. If more input remains, the character after the chunk gives the
        // next chunk's length. The pos++ at the top of the loop then skips that length character,
        // and the table is published once the input runs out.
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 99;
                        break;
                    case 1:
                        mask = 21;
                        break;
                    case 2:
                        mask = 125;
                        break;
                    case 3:
                        mask = 78;
                        break;
                    case 4:
                        mask = 55;
                        break;
                    case 5:
                        mask = 81;
                        break;
                    default:
                        mask = 4;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (76 ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((pos += chunkLength) < packedLength) {
                chunkLength = packed.charAt(pos);
            } else {
                names3 = decoded;
                break;
            }
        }
    }

    @Override
    String getHeaderName() {
        return names3[0];
    }

    @Override
    String getAlgorithm() {
        return names3[1];
    }

    @Override
    int getKeyLength() {
        return 57;
    }
 }
