/*
 * Converts a value by its exact java.sql target class: Date, Time and Timestamp go to JsonUtils f,
 * n and d. Any other class, subclasses included, gives null.
 */
package com;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

class SqlTemporalMapper implements TypeConverter<Object, Class, Object> {
   @Override
   public Object convert(Object obj, Class clazz) {
      if (clazz == Date.class) {
         return JsonUtils.f(obj);
      } else if (clazz == Time.class) {
         return JsonUtils.n(obj);
      } else {
         return clazz == Timestamp.class ? JsonUtils.d(obj) : null;
      }
   }
}
