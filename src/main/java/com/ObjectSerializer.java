/*
 * Writes an object as JSON through the context's writer: null becomes a JSON null, and anything
 * else is written as its label.
 */
package com;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Serializer for a Named object.
 *
 */
public class ObjectSerializer implements ObjectWriter
{
	public static ObjectSerializer INSTANCE = new ObjectSerializer();

	@Override
	public void write(
			JsonWriter ctx,
			Object obj,
			Object fieldName,
			Type fieldType,
			int flags) throws IOException
	{
		JsonWriter2 writer = ctx.writer;

		if (obj == null)
		{
			writer.writeNull();
			return;
		}
		else
		{
			// A non-null object that is not Named fails here with a ClassCastException.
			writer.write(((Named) obj).getLabel());
		}
	}
}
