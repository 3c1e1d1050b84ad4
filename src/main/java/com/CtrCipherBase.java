/*
 * Encrypts or decrypts bytes with Twofish in counter mode, using Bouncy Castle. Each subclass only
 * supplies the key length. `initialize` must be called before `processBlock`, which streams bytes
 * through the cipher that `initialize` created.
 */
package com;

import org.bouncycastle.crypto.engines.TwofishEngine;
import org.bouncycastle.crypto.modes.SICBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

abstract class CtrCipherBase implements BlockTransform
{

	CtrCipherBase()
	{
	}

	@Override
	public int getBlockSize()
	{
		return 16;
	}

	@Override
	public void initialize(int mode, byte key[], byte iv[])
		throws Exception
	{
		// An IV longer than the 16-byte block is cut to its first 16 bytes. A shorter IV is passed
		// on unchanged.
		if(iv.length > 16)
		{
			byte p[] = new byte[16];
			System.arraycopy(iv, 0, p, 0, p.length);
			iv = p;
		}
		int expectedKeyLen = getKeySize();
		// A key longer than `getKeySize()` is cut to that length. A shorter key goes to
		// `KeyParameter` as given.
		if(key.length > expectedKeyLen)
		{
			byte p[] = new byte[expectedKeyLen];
			System.arraycopy(key, 0, p, 0, p.length);
			key = p;
		}
		try
		{
			KeyParameter keyParam = new KeyParameter(key, 0, key.length);
			ParametersWithIV cipherParams = new ParametersWithIV(keyParam, iv, 0, iv.length);
			try
			{
				ctrCipher = new SICBlockCipher(new TwofishEngine());
				// Mode 0 selects encryption. In counter mode both directions apply the same
				// keystream.
				ctrCipher.init(mode == 0, cipherParams);
			}
			catch (Exception e)
			{
				throw wrapException(e);
			}
		}
		catch (Exception e)
		{
			// Clearing the field on failure means a later `processBlock` throws
			// NullPointerException rather than using an old cipher.
			ctrCipher = null;
			throw e;
		}
	}

	@Override
	public void processBlock(byte input[], int off, int len, byte output[], int outOff)
		throws Exception
	{
		// Counter mode lets `len` be any byte count, not only whole 16-byte blocks.
		ctrCipher.processBytes(input, off, len, output, outOff);
	}

	@Override
	public boolean isDecrypting()
	{
		return false;
	}

	private SICBlockCipher ctrCipher;

	private static Exception wrapException(Exception e) { return e; }
}
