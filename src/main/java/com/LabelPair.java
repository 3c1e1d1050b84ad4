/*
 * Holds two strings and formats them between two fixed text parts decoded once when the class
 * loads. It also keeps a static counter, reset to zero during that loading, whose value getStatus
 * maps to a code.
 */
package com;

public class LabelPair {
    public String first;
    public String second;
    private static int counter;

    private static final String[] PARTS;

    // Decodes the packed text table.
    static {
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int index = 0;
        String packed = "";
        int packedLength = packed.length();
        setCounter(0);
        // The first segment length is fixed. After each segment the next length is read from the
        // character that follows it, and the pos++ at the loop top skips that length character.
        char partLength = '\u0012';
        int pos = -1;
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, Math.min(pos + partLength, packed.length())).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 7) {
                    case 0:
                        key = 93;
                        break;
                    case 1:
                        key = 86;
                        break;
                    case 2:
                        key = 49;
                        break;
                    case 3:
                        key = 49;
                        break;
                    case 4:
                        key = 126;
                        break;
                    case 5:
                        key = 119;
                        break;
                    default:
                        key = 118;
                        break;
                }
                // Each character is XORed with a constant combined with one of seven keys, chosen
                // by its position in the segment modulo 7.
                chars[k] = (char) (chars[k] ^ (35 ^ key));
            }
            decoded[index++] = new String(chars).intern();
            if ((pos += partLength) >= packedLength) {
                break;
            }
            partLength = packed.charAt(pos);
        }
        PARTS = decoded;
    }

    @Override
    public String toString() {
        return PARTS[ 0 ] + this.first + PARTS[ 1 ] + this.second + "";
    }

    public static void setCounter(int value) {
        counter = value;
    }

    public static int getCounter() {
        return counter;
    }

    public static int getStatus() {
        // Returns 50 while the counter is zero, 0 otherwise.
        return getCounter() == 0 ? 50 : 0;
    }
}
