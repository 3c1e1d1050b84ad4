/*
 * Converts between Number values and JSON text: write emits a number through the serializer's
 * writer with an optional type suffix, and deserialize turns the lexer's current token into an
 * Integer or AtomicInteger. Both methods read a flag value from ValueFilterRegistry.computeFlags()
 * on entry, and that value decides whether each branch leaves its labeled block early. One shared
 * instance is kept in INSTANCE.
 */
package com;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Handles Integer values.
 */
@SuppressWarnings("unused")
public class IntegerCodec implements ObjectWriter, TypedReader {
    public static IntegerCodec INSTANCE = new IntegerCodec();
    /**
     * Pieces of the deserialization error message: the first starts it and the second goes before
     * the field name.
     */
    private static final String[] messages = new String[] {
        "".intern(), "".intern()
    };

    @Override
    public void write(JsonWriter serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        final int PackedFlags1 = ValueFilterRegistry.computeFlags();
        final JsonWriter2 out = serializer.writer;

        Number producedInteger = (Number) object;

        // A null value is handed to writeNull with WriteNullNumberAsZero and nothing else is
        // written.
        if (producedInteger == null) {
            out.writeNull(SerializerFeature.WriteNullNumberAsZero);
            return;
        }

        // With a zero flag value a Long is written once through writeLong; any other Number is
        // narrowed by intValue and written through writeInt.
        written: {
            if (object instanceof Long) {
                out.writeLong(producedInteger.longValue());
                if (0 == PackedFlags1) {
                    break written;
                }
            }
            out.writeInt(producedInteger.intValue());
        }

        // A type suffix is added only when WriteClassName is enabled: Byte gets 'B', Short gets
        // 'S' and other types get none.
        if (!out.isEnabled(SerializerFeature.WriteClassName)) {
            return;
        }

        Class<?> numberClass = producedInteger.getClass();

        if (numberClass == Byte.class) {
            out.write('B');
            if (0 == PackedFlags1) {
                return;
            }
        }
        if (numberClass == Short.class) {
            out.write('S');
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T deserialize(DeserializerContext parser, Type clazz, Object fieldName) {
        final int flags = ValueFilterRegistry.computeFlags();
        final JsonLexer lexer = parser.lexer;
        Integer val = null;
        int token = lexer.token();


        // A JSON null yields null after the lexer is moved past it, expecting a comma next.
        if (token == JsonLexer.NULL) {
            lexer.nextToken(JsonLexer.COMMA);
            return null;
        }

        // Int literals are taken directly, float literals are converted from their text, and
        // objects are parsed into a JsonObject and converted; any other token is parsed as a
        // generic value. With a zero flag value each matching branch leaves the block at once.
        parsed: {
            try {
                if (token == JsonLexer.LITERAL_INT) {
                    int intValue = lexer.intValue();
                    lexer.nextToken(JsonLexer.COMMA);
                    val = intValue;
                    if (0 == flags) break parsed;
                }

                if (token == JsonLexer.LITERAL_FLOAT) {
                    val = JsonUtils.toInteger(lexer.numberString());
                    lexer.nextToken(JsonLexer.COMMA);

                    if (0 == flags) break parsed;
                }

                if (token == JsonLexer.LBRACE) {
                    JsonObject jsonObject = new JsonObject(true);
                    parser.parseInto(jsonObject);
                    val = JsonUtils.toIntegerObject(jsonObject);

                    if (0 == flags) break parsed;
                }

                val = JsonUtils.toIntegerObject(parser.parse());
            } catch (Exception e) {
                // Any failure while reading or converting is wrapped in TableException, and the
                // field name is appended to the message only when it is non-null.
                String errorMessage0 = messages[0];
                if (fieldName != null) {
                    errorMessage0 += messages[1] + fieldName;
                }
                throw new TableException(errorMessage0, e);
            }
        }

        // An AtomicInteger is built from the parsed value when that type is requested; otherwise
        // the Integer itself is returned.
        if (clazz == AtomicInteger.class) {
            return (T) new AtomicInteger(val.intValue());
        }

        return (T) val;
    }

    @Override
    public int getPriority() {
        // The int-literal token code serves as this codec's priority.
        return JsonLexer.LITERAL_INT;
    }
}
