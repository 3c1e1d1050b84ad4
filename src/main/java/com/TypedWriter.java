package com;

import java.io.IOException;
import java.lang.reflect.Type;

/** A value that writes itself as JSON. */
public interface TypedWriter {
    void write(JsonWriter writer, Object fieldName, Type fieldType, int features) throws IOException;
}
