/*
 * Converter2 that also answers whether a given string is accepted.
 */
package com;

public interface StringFilter extends Converter2 {
   boolean accepts(String value);
}
