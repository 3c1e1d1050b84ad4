/*
 * Logger2 whose constructor and methods all throw UnsupportedOperationException, with messages
 * taken from a table decoded once at class load. Because the constructor always throws, new
 * UnsupportedLogger() never yields an instance.
 */
package com;

public class UnsupportedLogger implements Logger2 {
    /**
     * Entry 1 is the constructor's message; entry 0 is shared by the three interface methods.
     */
    private static final String[] messages;

    static {
        // Decodes the packed string table: each chunk is prefixed by its length
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        int chunkLength = 26;
        // Begins at -1 so the first increment lands on 0; later increments skip the length
        // character read at the end of each pass.
        int offset = -1;
        while (true) {
            offset++;
            // The first chunk is 26 characters; Math.min clips a shorter tail.
            char[] chars = packed.substring(offset, Math.min(offset + chunkLength, packed.length())).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int key;
                // The mask repeats every seven characters and is chosen by position within the
                // chunk.
                switch (index % 7) {
                    case 0:
                        key = 85;
                        break;
                    case 1:
                        key = 111;
                        break;
                    case 2:
                        key = 26;
                        break;
                    case 3:
                        key = 87;
                        break;
                    case 4:
                        key = 14;
                        break;
                    case 5:
                        key = 8;
                        break;
                    default:
                        key = 71;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (108 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            // Stops once the next chunk would start at or beyond the end of the table.
            if ((offset += chunkLength) >= packedLength) {
                break;
            }
            chunkLength = packed.charAt(offset);
        }
        messages = decoded;
    }

    public UnsupportedLogger() {
        throw new UnsupportedOperationException(messages[1]);
    }

    @Override
    public boolean isEnabled(int level) {
        throw new UnsupportedOperationException(messages[0]);
    }

    @Override
    public void log(int level, String message) {
        throw new UnsupportedOperationException(messages[0]);
    }

    @Override
    public void log(int level, String message, Throwable throwable) {
        throw new UnsupportedOperationException(messages[0]);
    }
}
