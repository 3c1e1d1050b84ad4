/*
 * XStream string converter that runs StringCipher.decodeDefault on values read and
 * StringCipher.encodeDefault on values written, so stored text is in encoded form.
 */
package com;

import com.thoughtworks.xstream.converters.basic.StringConverter;

public class StringValueConverter extends StringConverter {
   @Override
   public Object fromString(String str) {
      return StringCipher.decodeDefault((String)super.fromString(str));
   }

   @Override
   public String toString(Object obj) {
      return StringCipher.encodeDefault(super.toString(obj));
   }
}
