/*
 * Writes Date values as strings in the given pattern, using the writer's locale and time zone, and
 * writes JSON null for a null value.
 */
package com;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateConverter implements ObjectWriter {

    private final String pattern;

    public DateConverter(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public void write(JsonWriter writer, Object value, Object property, Type valueType, int flags) throws IOException {
        if(value == null) {
            writer.out.writeNull();
        } else {
            // A value that is not a Date fails here with a ClassCastException.
            Date d = (Date)value;
            // A new formatter is made on every call, so no SimpleDateFormat instance is shared
            // between calls.
            SimpleDateFormat sf = new SimpleDateFormat(pattern, writer.locale);
            sf.setTimeZone(writer.timeZone);
            writer.write(sf.format(d));
        }
    }
}
