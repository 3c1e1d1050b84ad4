/*
 * Receives a value stored under a string key.
 */
package com;

public interface ValueSink2 {
    void setValue(String key, Object value);
}
