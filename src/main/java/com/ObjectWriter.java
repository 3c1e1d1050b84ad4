package com;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Writes values through a JsonWriter.
 */
public interface ObjectWriter {

  /**
   * Write the value using a JsonWriter.
   * 
   * @param writer the JsonWriter calling this writer.
   * @throws IOException in case of I/O errors.
   */
  void write(JsonWriter writer, Object model, Object value, Type applied, int depth)
      throws IOException;

}
