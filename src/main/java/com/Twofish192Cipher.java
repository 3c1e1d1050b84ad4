/*
 * A Twofish counter-mode cipher with 24-byte keys; longer keys are truncated.
 */
package com;

public class Twofish192Cipher extends CtrCipherBase
{

	public Twofish192Cipher()
	{
	}

	@Override
	public int getKeySize()
	{
		return 24;
	}
}
