/*
 * Single-method function from an argument of type ARG to a value of type V.
 */
package com;

public interface Mapper2<ARG, V> {

   V apply(ARG arg);
}
