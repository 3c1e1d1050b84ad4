/*
 * Node handler that sorts a value into one of six interned type-name constants. It checks null,
 * Collection, Number and Boolean in turn; String, UUID and Enum share one name, and any other
 * value gets a default. handle always throws, so apply, reached through the shared INSTANCE, is
 * the only working entry point.
 */
package com;

import java.util.Collection;
import java.util.UUID;

class TypeNameResolver implements NodeHandler {
    public static final TypeNameResolver INSTANCE = new TypeNameResolver();
    private static final String[] strings;

    @Override
    public String apply(Comparison node, Object context, Object value) {
        // Null gets its own name; otherwise every instanceof test below would fail for it and it
        // would reach the default.
        if (value == null) {
            return strings[3];
        } else if (value instanceof Collection) {
            return strings[2];
        } else if (value instanceof Number) {
            return strings[5];
        } else if (value instanceof Boolean) {
            return strings[0];
        } else if (value instanceof String) {
            // String, UUID and Enum values all map to strings[4], so these three kinds report the
            // same name.
            return strings[4];
        } else if (value instanceof UUID) {
            return strings[4];
        } else if (value instanceof Enum) {
            return strings[4];
        } else {
            // Maps, arrays and any other object fall through to strings[1].
            return strings[1];
        }
    }

    @Override
    public void handle(Comparison node, DeserializerContext deserializerContext, ChainLink chain) {
        // Handling nodes during deserialization is not supported by this handler.
        throw new UnsupportedOperationException();
    }

    /**
     * XORs each character with the key combined with a mask that cycles every seven positions,
     * then interns the result.
     */
    private static String decode(String chunk, int key) {
        char[] chars = chunk.toCharArray();
        for (int j = 0; j < chars.length; j++) {
            int mask;
            switch (j % 7) {
                case 0:
                    mask = 115;
                    break;
                case 1:
                    mask = 49;
                    break;
                case 2:
                    mask = 53;
                    break;
                case 3:
                    mask = 78;
                    break;
                case 4:
                    mask = 100;
                    break;
                case 5:
                    mask = 97;
                    break;
                default:
                    mask = 112;
                    break;
            }
            chars[j] = (char) (chars[j] ^ (key ^ mask));
        }
        return new String(chars).intern();
    }

    static {
        // Decodes the packed string table
        String[] decoded = new String[6];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        int chunkLength = 7;
        int pos = -1;
        int key = 88;
        boolean secondPart = false;
        // Uses the same chunk scheme as DataIndex: each chunk's length is the character after it,
        // and the second pass uses chunk length 6 and key 66 before stopping.
        while (true) {
            pos++;
            decoded[count++] = decode(packed.substring(pos, Math.min(pos + chunkLength, packed.length())), key);
            pos += chunkLength;
            if (pos < packedLength) {
                chunkLength = packed.charAt(pos);
                continue;
            }
            if (secondPart) {
                break;
            }
            packed = "";
            packedLength = packed.length();
            chunkLength = 6;
            pos = -1;
            key = 66;
            secondPart = true;
        }
        strings = decoded;
    }
}
