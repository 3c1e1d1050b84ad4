/*
 * Extends JSch's Identity with key-handling methods; the labelled getSignature falls back to the
 * unlabelled one, so implementors need only supply that one.
 */
package com;

public interface ByteCodec extends com.jcraft.jsch.Identity
{

	boolean setPassphrase(byte[] buf) throws com.jcraft.jsch.JSchException;

	byte[] getPublicKeyBlob();

	byte[] getSignature(byte[] buf);

	default byte[] getSignature(final byte[] buf, final String label)
	{
		return getSignature(buf);
	}

	@Deprecated
	boolean decrypt();

	String getAlgName();

	String getName();

	boolean isEncrypted();
	
	void clear();
}
