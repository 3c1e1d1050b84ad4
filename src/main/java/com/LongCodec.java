/*
 * Converts between Long values and JSON text, taking its flag value from
 * ValueFilterRegistry.getFeatureFlags(). deserialize turns the lexer's current token into a Long
 * or AtomicLong, and write emits the long with an optional 'L' suffix. One shared instance is kept
 * in INSTANCE.
 */
package com;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicLong;

@SuppressWarnings("unused")
public class LongCodec implements ObjectWriter, TypedReader {
    /**
     * Prefix for the deserialization error message; the field name is appended to it.
     */
    private static final String errorPrefix5 = "".intern();
    public static LongCodec INSTANCE = new LongCodec();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T deserialize(DeserializerContext parser, Type clazz, Object fieldName) {
        final int featureFlags = ValueFilterRegistry.getFeatureFlags();
        JsonLexer lexer = parser.lexer;
        Long longObj = null;
        parsed: {
            try {
                int token;
                token = lexer.token();

                // With a nonzero flag value, an int literal or a float literal ends reading after
                // its own conversion, once the lexer has moved past it.
                if (token == JsonLexer.LITERAL_INT) {
                    long longValue = lexer.longValue();
                    lexer.nextToken(JsonLexer.COMMA);
                    longObj = longValue;
                    if (0 != featureFlags) break parsed;
                }

                if (token == JsonLexer.LITERAL_FLOAT) {
                    longObj = JsonUtils.toLong(lexer.numberString());
                    lexer.nextToken(JsonLexer.COMMA);
                    if (0 != featureFlags) break parsed;
                }

                // For a brace token the object is parsed into a JsonObject and converted.
                if (token == JsonLexer.LBRACE) {
                    JsonObject jsonObject = new JsonObject(true);
                    parser.parseInto(jsonObject);
                    longObj = JsonUtils.toLongObject(jsonObject);
                }

                // The generic parse runs for any token other than a brace, and for a brace only
                // when the flag value is zero.
                if (token != JsonLexer.LBRACE || 0 == featureFlags) {
                    longObj = JsonUtils.toLongObject(parser.parse());
                }

                // A null conversion result is returned as null before any AtomicLong wrapping.
                if (longObj == null) {
                    return null;
                }
            } catch (Exception e) {
                throw new TableException(errorPrefix5 + fieldName, e);
            }
        }

        // An AtomicLong is built when that type is requested; otherwise the Long itself is
        // returned.
        if (clazz == AtomicLong.class) {
            return (T) new AtomicLong(longObj);
        }

        return (T) longObj;
    }

    @Override
    public int getPriority() {
        return JsonLexer.LITERAL_INT;
    }

    @Override
    public void write(JsonWriter serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        final int featureFlags = ValueFilterRegistry.getFeatureFlags();
        final JsonWriter2 out = serializer.writer;

        // Null is handed to writeNull with WriteNullNumberAsZero, and with a nonzero flag value
        // nothing more is written.
        if (object == null) {
            out.writeNull(SerializerFeature.WriteNullNumberAsZero);
            if (0 != featureFlags) {
                return;
            }
        }

        long longValue = (Long) object;

        out.writeLong(longValue);

        // The suffix is considered only when WriteClassName is enabled.
        if (!out.isEnabled(SerializerFeature.WriteClassName)) {
            return;
        }

        // Values in int range get a type suffix unless the declared type is already long.
        if (longValue <= Integer.MAX_VALUE && longValue >= Integer.MIN_VALUE) {
            // Example: 5 declared as Object is written as 5 followed by 'L', but declared as long
            // it gets no suffix; 3000000000 never gets one because it lies outside int range.
            if (fieldType == Long.class || fieldType == long.class) {
                return;
            }

            out.write('L');
        }
    }
}
