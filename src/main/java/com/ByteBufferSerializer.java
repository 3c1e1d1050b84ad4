package com;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;

public class ByteBufferSerializer implements ObjectWriter, TypedReader {
	
	private static final String[] literals;
	static {
		String[] s = new String[3];
		java.util.Arrays.fill(s, "");
		int i = 0;
		String encoded = "";
		int length = encoded.length();
		char partLength = '\u0005';
		int pos = -1;
		while (true) {
			pos++;
			char[] ac = encoded.substring(pos, Math.min(pos + partLength, encoded.length())).toCharArray();
			for (int j = 0; j < ac.length; j++) {
				int keyBits;
				switch (j % 7) {
				case 0:
					keyBits = 107;
					break;
				case 1:
					keyBits = 13;
					break;
				case 2:
					keyBits = 61;
					break;
				case 3:
					keyBits = 75;
					break;
				case 4:
					keyBits = 8;
					break;
				case 5:
					keyBits = 33;
					break;
				default:
					keyBits = 39;
					break;
				}
				ac[j] = (char) (ac[j] ^ (22 ^ keyBits));
			}
			s[i++] = new String(ac).intern();
			if ((pos += partLength) >= length) {
				break;
			}
			partLength = encoded.charAt(pos);
		}
		literals = s;
		INSTANCE = new ByteBufferSerializer();
	}

	public static final ByteBufferSerializer INSTANCE;

	@SuppressWarnings("unchecked")
	@Override
	public <T> T deserialize(DeserializerContext context, Type target, Object instance) {
		ByteSlice slice = context.read(ByteSlice.class);
		return (T)slice.toByteBuffer();
	}

	@Override
	public int getPriority() {
		return JsonLexer.LBRACKET;
	}

	@Override
	public void write(JsonWriter serializer, Object obj, Object field, Type fieldType, int features) throws IOException {
		ByteBuffer b = (ByteBuffer)obj;
		byte[] buf = new byte[b.capacity()];
		b.duplicate().clear().get(buf);
		JsonWriter2 stream = serializer.writer;
		stream.write(123);
		stream.writeName(literals[0]);
		stream.writeBytes(buf);
		
		stream.writeFieldValue(',', literals[1], b.limit());
		stream.writeFieldValue(',', literals[2], b.position());
		stream.write(125);
	}
}
