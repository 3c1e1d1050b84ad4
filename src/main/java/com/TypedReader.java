package com;

import java.lang.reflect.Type;

/** Reads a value of its types from the JSON reader, which stands on the value's first token. */
public interface TypedReader {
    <T> T deserialize(DeserializerContext parser, Type type, Object fieldName);

    /** The token that the reader expects to start with, as the readers of arrays use it. */
    int getPriority();
}
