/*
 * ObjectWriter for values that write themselves: null goes out through writeNull, and anything
 * else must be a TypedWriter and writes itself with the same key, type and features.
 */
package com;

import java.io.IOException;
import java.lang.reflect.Type;

public class NullSafeWriter implements ObjectWriter {

	public static NullSafeWriter INSTANCE = new NullSafeWriter();

    @Override
    public void write(JsonWriter jw, Object object, Object key, Type type, int features) throws IOException {
    	TypedWriter writer = ((TypedWriter)object);
    	if (writer == null) {
    		jw.writeNull();
    	} else {
    		writer.write(jw, key, type, features);
    	}
    }
}
