/*
 * Converter2 extension judging whether a keyed value passes, given a JsonWriter.
 */
package com;

public interface ValueValidator extends Converter2
{
    boolean validate(final JsonWriter writer, final Object value, final String key);
}
