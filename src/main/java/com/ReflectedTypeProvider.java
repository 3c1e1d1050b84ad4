package com;

import java.lang.reflect.Type;
import java.util.Set;

/**
 * A reader extension that provides a set of types.
 */
public interface ReflectedTypeProvider extends TypedReader {

  /**
   * @return the set of types.
   */
  Set<Type> getTypes();
}
