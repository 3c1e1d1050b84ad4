/*
 * Writes any object as a JSON string of its toString() result and writes null as a JSON null.
 */
package com;

import java.io.IOException;
import java.lang.reflect.Type;

public class ToStringSerializer implements ObjectWriter {

	public static final ToStringSerializer INSTANCE = new ToStringSerializer();

	@Override
	public void write(JsonWriter callback, Object object, Object fieldName, Type fieldType, int features)
	throws IOException {
		final JsonWriter2 out  = callback.writer;

		if (object == null) {
			out.writeNull();
			return;
		}

		// Numbers and booleans are quoted too, e.g. 42 becomes "42".
		out.writeString(object.toString());
	}

}
