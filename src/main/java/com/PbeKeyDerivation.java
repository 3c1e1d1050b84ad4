/*
 * Derives key bytes from a byte password and salt with a password-based secret key factory, named
 * by a string built once at class load.
 */
package com;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Derives a key from a password using a {@link PBEKeySpec}.
 *
 */
@Deprecated
public class PbeKeyDerivation implements ByteCombiner
{
	private static final String ALGORITHM;

	/**
	 * Builds the algorithm name by XOR-ing each character with 29 and then with one of seven masks
	 * picked by its position modulo 7.
	 */
	static
	{
		final int charShift = 29;
		StringBuilder builder = new StringBuilder();
		char[] chars = "".toCharArray();

		for (final char c : chars)
		{
			char xorCryptChar = (char) (charShift ^ c);
			final int i = builder.length();
			switch (i % 7)
			{
				case 0:
					xorCryptChar ^= 0x1a;
					break;
				case 1:
					xorCryptChar ^= 0x3f;
					break;
				case 2:
					xorCryptChar ^= 0x1c;
					break;
				case 3:
					xorCryptChar ^= 0x63;
					break;
				case 4:
					xorCryptChar ^= 0x0a;
					break;
				case 5:
					xorCryptChar ^= 0x04;
					break;
				default:
					xorCryptChar ^= 0x03;
			}
			builder.append(xorCryptChar);
		}

		ALGORITHM = builder.toString().intern();
	}

	@Override
	public byte[] mix(byte[] passwd, byte[] salt, int iterations, int keyLength)
	{
		char[] password = new char[passwd.length];
		for (int i = 0, len = passwd.length; i < len; ++i)
		{
			// Widens each byte without sign extension, so byte -1 becomes char 255.
			password[i] = (char) (passwd[i] & 0xff);
		}
		try
		{
			// PBEKeySpec takes its length in bits, so 32 bytes asks for 256.
			PBEKeySpec keySpec = new PBEKeySpec(password, salt, iterations, keyLength * 8);
			SecretKeyFactory skfactory = SecretKeyFactory.getInstance(ALGORITHM);
			return skfactory.generateSecret(keySpec).getEncoded();
		}
		catch (InvalidKeySpecException | NoSuchAlgorithmException ex)
		{
			// An unknown algorithm or a rejected spec yields null, not an exception.
			return null;
		}
	}
}
