/*
 * A Twofish counter-mode cipher with 16-byte keys; longer keys are truncated.
 */
package com;

public class Twofish128Cipher extends CtrCipherBase
{

	public Twofish128Cipher()
	{
	}

	@Override
	public int getKeySize()
	{
		return 16;
	}
}
