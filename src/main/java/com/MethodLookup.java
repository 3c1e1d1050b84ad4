/*
 * Resolves one reflective Method from an array of names; implementers decide the matching.
 */
package com;

import java.lang.reflect.Method;

public interface MethodLookup {

    Method findMethod(String[] names);

}
