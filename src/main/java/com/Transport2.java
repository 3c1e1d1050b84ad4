/*
 * Channel contract: report whether it is open, set headers, read or write byte ranges, and close.
 */
package com;

public interface Transport2 {
    boolean isOpen();

    void putHeader(String name, String value)  throws AppException;

    byte[] readBlock(byte[] buffer, int offset, int length) throws AppException;

    byte[] writeBlock(byte[] buffer, int offset, int length);

    void close();
}
