/*
 * Writes any object as a JSON string from its toString result; a null object goes to writeNull
 * with WriteNullStringAsEmpty, which leaves the text written to the output.
 */
package com;

import java.io.IOException;
import java.lang.reflect.Type;

public class StringSerializer implements ObjectWriter {

    public static final StringSerializer INSTANCE = new StringSerializer();

    @Override
    public void write(JsonWriter writer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        JsonWriter2 out = writer.out;

        if (object == null) {
            out.writeNull(SerializerFeature.WriteNullStringAsEmpty);
            return;
        }

        writer.writeString(object.toString());
    }
}
