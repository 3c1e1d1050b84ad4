package com;

public interface ByteCodec
{

	boolean verify(byte[] buf) throws AppException;

	byte[] getBytes();

	byte[] encode(byte[] buf);

	default byte[] encodeWithLabel(final byte[] buf, final String label)
	{
		return encode(buf);
	}

	@Deprecated
	boolean isClosed();

	String getName();

	String getType();

	boolean isEnabled();
	
	void reset(); 
}
