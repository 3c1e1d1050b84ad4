/*
 * Byte channel contract: open it, query available, write slices and read whole byte arrays.
 */
package com;

public interface DataChannel
{
    void open() throws Exception;

    int available();

    void write(byte[] data, int offset, int length) throws Exception;

    byte[] read() throws Exception;

    default String describe() { return ""; }
}
