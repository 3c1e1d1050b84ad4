/*
 * Declares reads of named byte sections from a source, plus a skip of n bytes that may throw.
 */
package com;

public interface ByteSource {
	void skipBytes(int n) throws Exception;
	
	byte[] readHeader();
	
	byte[] readPayload();
	
	byte[] readTrailer();
	
	byte[] readFooter();
	
	byte[] readSalt();
}
