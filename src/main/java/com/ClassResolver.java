/*
 * Contract for looking up a class from a name, a base type and an integer mode.
 */
package com;

public interface ClassResolver
{
    public Class<?> resolveClass(String name, Class<?> baseType, int mode);
}
