/*
 * Writes one value, with its member descriptor, to a JsonWriter.
 */
package com;

import java.io.IOException;

public interface FieldWriter extends ObjectWriter {
    void writeField(JsonWriter writer, Object value, MemberDescriptor descriptor) throws IOException;
}
