/*
 * A Twofish counter-mode cipher with 32-byte keys; longer keys are truncated.
 */
package com;

public class Twofish256Cipher extends CtrCipherBase
{

	public Twofish256Cipher()
	{
	}

	@Override
	public int getKeySize()
	{
		return 32;
	}
}
