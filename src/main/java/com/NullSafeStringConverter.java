package com;

public class NullSafeStringConverter implements FileConverter {
   @Override
   public String toStringOrEmpty(Object value) {
      return value != null ? value.toString() : "";
   }
}
