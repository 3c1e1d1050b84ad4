/*
 * Byte transform that also accepts chunks given as array, offset, length and flags.
 */
package com;

public interface ChunkReceiver extends ByteTransform {
	void receiveChunk(byte[] data, int offset, int length, int flags) throws Exception;
}
