/*
 * Base for readers that build a value of a requested type from a source object; deserialize hands
 * off to the abstract convert with no source path and depth zero, while a static string can be set
 * and read.
 */
package com;

import java.lang.reflect.Type;

public abstract class AbstractConverter implements TypedReader {
	@Override
	public <T> T deserialize(DeserializerContext context, Type type, Object source) {
		// Top-level entry point: a null path and depth zero mark the root of the conversion.
		return (T) this.convert(context, type, source, (String)null, 0);
	}

	private static String defaultValue;

	static {
		if (getDefaultValue() != null) {
			setDefaultValue("");
		}
	}

	public abstract <T> T convert(DeserializerContext context, Type type, Object source, String sourcePath, int depth);

	public static void setDefaultValue(String s) {
		defaultValue = s;
	}

	public static String getDefaultValue() {
		return defaultValue;
	}
}
