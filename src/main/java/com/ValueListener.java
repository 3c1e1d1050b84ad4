/*
 * Receives a single value of type T.
 */
package com;

public interface ValueListener<T> {
    void accept(T value);
}
