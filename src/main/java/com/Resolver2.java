/*
 * Resolves a type by name; offers shared empty-result and default-resolver constants.
 */
package com;

public interface Resolver2 {

    static ResolvedType EMPTY = new NullLookup();
    static Resolver2 DEFAULT = new DefaultLookup();

    ResolvedType resolve(String name);

}
