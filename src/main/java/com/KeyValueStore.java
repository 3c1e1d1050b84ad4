/*
 * Contract for a store that is opened, used for key, value and header reads and writes, and then
 * closed.
 */
package com;

public interface KeyValueStore {
    void open() throws Exception;

    void writeKey(byte[] key);

    void writeValue(byte[] value);

    byte[] readKey() throws Exception;

    void writeHeader(byte[] header);

    byte[] readValue() throws Exception;

    void close() throws Exception;
}
