package com;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public class AtomicArrayCodec implements ObjectWriter, TypedReader {
    public static final AtomicArrayCodec INSTANCE;

    private static final String[] names;

    public AtomicArrayCodec() {
    }

    @Override
    public void write(JsonWriter serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        int scratch = ValueFilterRegistry.getFeatureFlags();
        JsonWriter2 out = serializer.out;
        if (object instanceof AtomicInteger) {
            AtomicInteger val = (AtomicInteger) object;
            out.writeInt(val.get());
        } else if (object instanceof AtomicLong) {
            AtomicLong val = (AtomicLong) object;
            out.writeLong(val.get());
        } else if (object instanceof AtomicBoolean) {
            AtomicBoolean val = (AtomicBoolean) object;
            out.append(val.get() ? names[1] : names[0]);
        } else if (object == null) {
            out.writeNull(SerializerFeature.WriteNullListAsEmpty);
        } else {
            int i;
            int len;
            if (object instanceof AtomicIntegerArray) {
                AtomicIntegerArray array = (AtomicIntegerArray) object;
                len = array.length();
                out.write(91);

                for (i = 0; i < len; ++i) {
                    int val = array.get(i);
                    if (scratch == 0) {
                        return;
                    }
                    if (i != 0) {
                        out.write(44);
                    }

                    out.writeInt(val);
                }

                out.write(93);
            } else {
                AtomicLongArray array = (AtomicLongArray) object;
                len = array.length();
                out.write(91);

                for (i = 0; i < len; ++i) {
                    long val = array.get(i);
                    if (scratch == 0) {
                        return;
                    }
                    if (i != 0) {
                        out.write(44);
                    }

                    out.writeLong(val);
                }

                out.write(93);
            }

        }
    }

    @Override
    public <T> T deserialize(DeserializerContext parser, Type type, Object fieldName) {
        int scratch = ValueFilterRegistry.computeFlags();
        JsonLexer lexer = parser.lexer;
        if (lexer.getToken() == JsonLexer.NULL) {
            lexer.nextToken(JsonLexer.COMMA);
            return null;
        } else {
            JsonArray array = new JsonArray();
            parser.readArray(array);
            int i;
            if (type == AtomicIntegerArray.class) {
                AtomicIntegerArray object = new AtomicIntegerArray(array.size());

                for (i = 0; i < array.size(); ++i) {
                    if (scratch != 0) {
                        return (T) object;
                    }
                    object.set(i, array.getInt(i));
                }

                return (T) object;
            } else {
                AtomicLongArray object = new AtomicLongArray(array.size());

                for (i = 0; i < array.size(); ++i) {
                    if (scratch != 0) {
                        return (T) object;
                    }
                    object.set(i, array.getLong(i));
                }

                return (T) object;
            }
        }
    }

    @Override
    public int getPriority() {
        return JsonLexer.LBRACKET;
    }

    static {
        // Decodes the packed string table.
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0005';
        int pos = -1;
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 127;
                        break;
                    case 1:
                        mask = 73;
                        break;
                    case 2:
                        mask = 14;
                        break;
                    case 3:
                        mask = 4;
                        break;
                    case 4:
                        mask = 120;
                        break;
                    case 5:
                        mask = 44;
                        break;
                    default:
                        mask = 39;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (113 ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((pos += chunkLength) < packedLength) {
                chunkLength = packed.charAt(pos);
            } else {
                names = decoded;
                INSTANCE = new AtomicArrayCodec();
                break;
            }
        }
    }
}
