/*
 * Resolves a reader or a writer for a given class, overloaded by the kind of request object.
 */
package com;

public interface ComponentLocator {
    TypedReader lookup(Policy request, Class type);

    ObjectWriter lookup(ServiceRegistry request, Class type);
}
