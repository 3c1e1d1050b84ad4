/*
 * Mutable string key and value holder; toString joins them between two strings decoded from a
 * table once at class load.
 */
package com;

public class KeyValue {

    public String key;
    public String value;

    @Override
    public String toString() {
        // A null key or value prints as the text null through concatenation.
        return str(0) + key + str(1) + value + "";
    }
    private static final String[] strings;

    static {
        // Two slots, prefilled so any slot the loop never reaches is not null.
        final String[] s = new String[2];
        java.util.Arrays.fill(s, "");
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        // Length of the first chunk; each later length is read from the char just past the
        // previous chunk.
        char chunkLength = '\u0012';
        int pos = -1;
        for (;;) {
            // Starting at -1, this increment skips each length char so the chunk begins right
            // after it.
            pos++;
            char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int keyByte;
                switch (k % 7) {
                    case 0:
                        keyByte = 13;
                        break;
                    case 1:
                        keyByte = 78;
                        break;
                    case 2:
                        keyByte = 59;
                        break;
                    case 3:
                        keyByte = 7;
                        break;
                    case 4:
                        keyByte = 77;
                        break;
                    case 5:
                        keyByte = 37;
                        break;
                    default:
                        keyByte = 106;
                        break;
                }
                chars[k] = (char) (chars[k] ^ (94 ^ keyByte));
            }
            s[count++] = new String(chars).intern();
            // Ends once pos passes the end of the packed string.
            if ((pos += chunkLength) >= packedLength) {
                break;
            }
            chunkLength = packed.charAt(pos);
        }
        strings = s;
    }

    private static String str(int i) {
        return strings[i];
    }
}
