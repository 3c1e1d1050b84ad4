package com;

public class Ed25519Impl extends EdSignerBase {
    private static final String[] names2;

    static {
        // Decodes the packed string table.
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u000b';
        int pos = -1;
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 111;
                        break;
                    case 1:
                        mask = 63;
                        break;
                    case 2:
                        mask = 83;
                        break;
                    case 3:
                        mask = 15;
                        break;
                    case 4:
                        mask = 27;
                        break;
                    case 5:
                        mask = 4;
                        break;
                    default:
                        mask = 42;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (83 ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((pos += chunkLength) < packedLength) {
                chunkLength = packed.charAt(pos);
            } else {
                names2 = decoded;
                break;
            }
        }
    }

    @Override
    String getHeaderName() {
        return names2[0];
    }

    @Override
    String getAlgorithm() {
        return names2[1];
    }

    @Override
    int getKeyLength() {
        return 32;
    }

}
