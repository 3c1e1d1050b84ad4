/*
 * Exposes ServiceRegistry's accept check unchanged, made final so subclasses cannot override it.
 */
package com;

@Deprecated
public class LegacyClassFilter extends ServiceRegistry {
    public final boolean accepts(Class<?> clsToCheck, ObjectWriter writer) {
        return super.accepts(clsToCheck, writer);
    }
}
