/*
 * Converter2 extension whose format method takes a sample object, a String key and a hint and
 * returns a String.
 */
package com;

public interface TextFormatter extends Converter2 {
   String format(Object sample, String key, Object hint);
}
