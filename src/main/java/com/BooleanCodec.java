package com;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

public class BooleanCodec implements ObjectWriter, TypedReader {

	public static final BooleanCodec INSTANCE = new BooleanCodec();
	
	@Override
    public void write(JsonWriter serializer, Object object, Object fieldName,
            Type fieldType, int features) throws IOException {
		JsonWriter2 out = serializer.writer;

		Boolean value = (Boolean) object;

		if (value == null) {
			out.writeNull(SerializerFeature.WriteNullBooleanAsFalse);
			return;
		}
		if (value) {
			out.write(strings[1]);
		} else {
			out.write(strings[0]);
		}
    }

	@SuppressWarnings("unchecked")
	@Override
	public <T> T deserialize(DeserializerContext parser, Type clazz, Object fieldName) {
		JsonLexer lexer = parser.lexer;

		Boolean result;
		try {
			if (lexer.token() == JsonLexer.TRUE) { // true literal
				lexer.nextToken(JsonLexer.COMMA);
				result = Boolean.TRUE;
			} else if (lexer.token() == JsonLexer.FALSE) { // false literal
				lexer.nextToken(JsonLexer.COMMA);
				result = Boolean.FALSE;
			} else if (lexer.token() == JsonLexer.LITERAL_INT) { // integer, 1 means true
				int intValue = lexer.scanInt();

				lexer.nextToken(JsonLexer.COMMA);

				if (intValue == 1) {
					result = Boolean.TRUE;
				} else {
					result = Boolean.FALSE;
				}
			} else {
				Object value = parser.parse();

				if (value == null) {
					return null;
				}

				result = JsonUtils.castToBoolean(value);
			}
		} catch (Exception ex) {
			throw new TableException(strings[2] + fieldName, ex);
		}

		if (clazz == AtomicBoolean.class) {
			return (T) new AtomicBoolean(result.booleanValue());
		}

		return (T) result;
	}

	@Override
	public int getPriority() {
		return JsonLexer.TRUE;
	}
	
	private static final String[] strings;

	static {
		String[] b = new String[3];
		java.util.Arrays.fill(b, "");
		int off = 0;
		String s = "";
		int length = s.length();
		// The encoded text holds several parts, each preceded by its length.
		char partLength = '\u0005';
		int pos = -1;
		while (true) {
			char[] x = s.substring(++pos, Math.min(pos + partLength, s.length())).toCharArray();
			int n = x.length;
			char c, key2 = 41;
			for (int i = 0; n > i; i++) {
				c = x[i];
				switch(i % 7) {
					case 0:
						c ^= ((key2 ^ 88));
						break;
					case 1:
						c ^= ((key2 ^ 118));
						break;
					case 2:
						c ^= ((key2 ^ 23));
						break;
					case 3:
						c ^= ((key2 ^ 97));
						break;
					case 4:
						c ^= ((key2 ^ 56));
						break;
					case 5:
						c ^= ((key2 ^ 70));
						break;
					default:
						c ^= ((key2 ^ 33));
						break;
				}
				x[i] = c;
			}
			b[off++] = new String(x).intern();
			if ((pos += partLength) >= length) {
				break;
			}
			partLength = s.charAt(pos);
		}
		strings = b;
	}
	
}
