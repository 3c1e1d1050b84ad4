/*
 * Extends ByteTransform with one call that takes a byte array and a count of bytes read.
 */
package com;

public interface ChunkWriter extends ByteTransform {
	void writeChunk(final byte[] bytes, final int readBytes) throws Exception;
}
