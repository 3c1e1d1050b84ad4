/*
 * Deserializes a value by reading one argument from the context, typed as a method's first
 * parameter, and passing it to that method, whose return value becomes the result. The method is
 * invoked with a null target, as a static method, and reflective failures are rethrown as
 * TableException with a message from a decoded table.
 */
package com;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public class MethodDeserializer implements TypedReader {
	private final Method method;
	private final Class parameterType;
	private static final String[] errorMessages;

	// Decodes the message table.
	static {
		String[] buf = new String[2];
		java.util.Arrays.fill(buf, "");
		int idx = 0;
		String packed = "";
		int packedLength = packed.length();
		char partLength = '\u0010';
		int position = -1;
		while (true) {
			position++;
			char[] chars = packed.substring(position, Math.min(position + partLength, packed.length())).toCharArray();
			for (int loopIndex = 0; loopIndex < chars.length; loopIndex++) {
				int key;
				switch (loopIndex % 7) {
					case 0: {
						key = 40;
						break;
					}
					case 1: {
						key = 104;
						break;
					}
					case 2: {
						key = 44;
						break;
					}
					case 3: {
						key = 67;
						break;
					}
					case 4: {
						key = 117;
						break;
					}
					case 5: {
						key = 82;
						break;
					}
					default: {
						key = 122;
					}
				}
				chars[loopIndex] = (char)(chars[loopIndex] ^ (72 ^ key));
			}
			buf[idx++] = new String(chars).intern();
			if ((position += partLength) < packedLength) {
				partLength = packed.charAt(position);
				continue;
			}
			break;
		}
		errorMessages = buf;
	}

	public MethodDeserializer(Method method) {
		this.method = method;
		// Only the first parameter type is kept; a method with no parameters fails here with
		// ArrayIndexOutOfBoundsException.
		this.parameterType = method.getParameterTypes()[0];
	}

	@Override
	public <T> T deserialize(DeserializerContext context, Type type, Object key) {
		// The read happens outside the try block, so any exception it throws reaches the caller
		// unwrapped.
		Object keyVal = context.read(this.parameterType);
		try {
			return (T)this.method.invoke(null, keyVal);
		}
		catch (IllegalAccessException e) {
			// Access failures use the first message and exceptions thrown by the method itself use
			// the second; the original exception is kept as the cause.
			throw new TableException(errorMessages[0], e);
		}
		catch (InvocationTargetException e2) {
			throw new TableException(errorMessages[1], e2);
		}
	}

	@Override
	public int getPriority() {
		return 0;
	}
}
