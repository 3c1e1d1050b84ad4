package com;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.DoubleAdder;
import java.util.concurrent.atomic.LongAdder;

public class AtomicNumberJsonSerializer implements ObjectWriter {

    public static final AtomicNumberJsonSerializer INSTANCE;
    private static final String[] keys;

    static {
        // Decodes the packed string table, chunk by chunk.
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u0005';
        int pos = -1;

        while (true) {
            ++pos;
            char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
            for (int i = 0; i < chars.length; ++i) {
                int mask;
                switch (i % 7) {
                    case 0:
                        mask = 83;
                        break;
                    case 1:
                        mask = 81;
                        break;
                    case 2:
                        mask = 90;
                        break;
                    case 3:
                        mask = 19;
                        break;
                    case 4:
                        mask = 123;
                        break;
                    case 5:
                        mask = 120;
                        break;
                    default:
                        mask = 98;
                        break;
                }

                chars[i] = (char) (chars[i] ^ (50 ^ mask));
            }

            decoded[count++] = new String(chars).intern();
            if ((pos += chunkLength) < packedLength) {
                chunkLength = packed.charAt(pos);
                continue;
            }

            break;
        }

        keys = decoded;
        INSTANCE = new AtomicNumberJsonSerializer();
    }

    @Override
    public void write(JsonWriter serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        int flags = ValueFilterRegistry.computeFlags();
        JsonWriter2 out = serializer.out;

        try {
            if (object instanceof LongAdder) {
                out.writeFieldValue('{', keys[0], ((LongAdder) object).longValue());
                out.write(125);
                if (flags == 0) {
                    return;
                }
            }

            if (object instanceof DoubleAdder) {
                out.writeFieldValue('{', keys[1], ((DoubleAdder) object).doubleValue());
                out.write(125);
            }
        } catch (IOException e) {
            throw unwrap(e);
        }
    }

    private static IOException unwrap(IOException e) {
        return e;
    }

}
