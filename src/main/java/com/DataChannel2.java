package com;

import java.util.Vector;

public
interface DataChannel2
{
	public String getName();

	public int getCount();

	public Vector<ByteCodec> getEntries();

	public boolean acceptBytes(byte[] buf);

	public boolean sendBytes(byte[] buf);

	public void close();
}
