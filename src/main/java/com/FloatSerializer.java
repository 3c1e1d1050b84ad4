/*
 * Writes Float values to JSON and reads them back from lexer tokens. A null value is written as
 * null with the WriteNullNumberAsZero feature. A configured NumberFormat writes the formatted
 * text. Reading goes through readFloat, and any exception is rethrown as TableException naming the
 * field.
 */
package com;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class FloatSerializer implements ObjectWriter, TypedReader {

	private NumberFormat format;

	public FloatSerializer(){
	}

	public FloatSerializer(DecimalFormat format) {
		this.format = format;
	}

	public FloatSerializer(String format) {
		// The pattern string is parsed by DecimalFormat, which throws IllegalArgumentException for
		// an invalid pattern.
		this(new DecimalFormat(format));
	}

	@Override
    public void write(JsonWriter callback, Object object, Object fieldName, Type fieldType, int features) throws IOException {
		int mask = ValueFilterRegistry.getFeatureFlags();

		final JsonWriter2 out = callback.writer;

		if (object == null) {
			out.writeNull(SerializerFeature.WriteNullNumberAsZero);
			return;
		}

        // The cast throws ClassCastException for non-Float input; that exception is not caught
        // here.
        float floatValue = ((Float) object).floatValue();

        if (format != null) {
        	String formated = format.format(floatValue);
        	out.write(formated);

        	if (mask != 0) {
        		return;
        	}
        }

		out.writeFloat(floatValue, true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T deserialize(DeserializerContext parser, Type type, Object fieldName) {
		try {
			return (T) readFloat(parser);
		} catch (Exception ex) {
			// The message is the prefix followed by the field name, and the original exception is
			// kept as the cause.
			throw new TableException(ERROR_PREFIX + fieldName, ex);
		}
	}

	@Override
	public int getPriority() {
		return JsonLexer.LITERAL_INT;
	}


	private static final String ERROR_PREFIX;

	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 7) {
			case 0:
				mask = 116;
				break;
			case 1:
				mask = 83;
				break;
			case 2:
				mask = 123;
				break;
			case 3:
				mask = 8;
				break;
			case 4:
				mask = 97;
				break;
			case 5:
				mask = 35;
				break;
			default:
				mask = 20;
				break;
			}
			chars[i] = (char) (chars[i] ^ (23 ^ mask));
		}
		ERROR_PREFIX = new String(chars).intern();
	}

	@SuppressWarnings("unchecked")
    public static <T> T readFloat(DeserializerContext parser) {
		final JsonLexer lexer = parser.lexer;

		if (lexer.token() == JsonLexer.LITERAL_INT) {
			String val = lexer.stringValue();
			// Advances past the number, passing COMMA as the expected next token.
			lexer.nextToken(JsonLexer.COMMA);
			return (T) Float.valueOf(Float.parseFloat(val));
		}

		if (lexer.token() == JsonLexer.LITERAL_FLOAT) {
			float floatValue = lexer.floatValue();
			lexer.nextToken(JsonLexer.COMMA);

			return (T) Float.valueOf(floatValue);
		}

		Object value = parser.parse();

		if (value == null) {
			return null;
		}

		return (T) JsonUtils.castToFloat(value);
	}

	/**
	 * Shared instance with no format, so its writes always go through writeFloat.
	 */
	public static FloatSerializer INSTANCE = new FloatSerializer();
}
