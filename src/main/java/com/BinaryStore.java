/*
 * Contract for a byte store whose every operation may throw any checked exception.
 */
package com;

public interface BinaryStore {
    void writeEntry(String key, int type) throws Exception;

    byte[] transform(byte[] data) throws Exception;

    byte[] readBytes() throws Exception;

    boolean verify(byte[] checksum) throws Exception;
}
