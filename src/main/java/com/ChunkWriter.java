package com;

public interface ChunkWriter extends ProcessorBase {
	void writeChunk(final byte[] bytes, final int readBytes) throws Exception;
}
