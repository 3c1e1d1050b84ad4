/*
 * Named byte destination with a size and several write forms; isClosed reports false unless an
 * implementation overrides it.
 */
package com;

public interface ByteSink2 {
    String getName();

    default boolean isClosed() {
        return false;
    }

    int size();

    void writeAll(byte[] data) throws Exception;

    void write(byte[] data, int offset, int length);

    void writeByte(int value);

    void writeFrom(byte[] data, int offset);
}
