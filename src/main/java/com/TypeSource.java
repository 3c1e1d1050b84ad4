/*
 * Extends ObjectWriter with getTypes, which returns a set of reflected java.lang.reflect.Type
 * values.
 */
package com;

import java.lang.reflect.Type;
import java.util.Set;

public interface TypeSource extends ObjectWriter {
	
	Set<Type> getTypes();
}
