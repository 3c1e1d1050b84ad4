/*
 * Converts a value to its toString text, giving an empty string for null.
 */
package com;

public class NullSafeStringConverter implements FileConverter {
   @Override
   public String convert(Object value) {
      return value != null ? value.toString() : "";
   }
}
