package com;

/**
 * Supplies the algorithm name for Pbkdf2KeyDeriver. It is decoded once from a stored literal at
 * class load and returned unchanged afterwards.
 */
public class KeyThree
extends Pbkdf2KeyDeriver
{
	
	
	private static final String key;
	
	
	@Override
	String getAlgorithm() {return key;}
	
	
	static
	{
		
		final char[] array = "".toCharArray();
		
		// XOR-decodes the stored literal
		for (int index = 0; index < array.length; index++)
		
			array[index] ^= 23 ^ (new int[]{12, 12, 17, 82, 25, 104, 32}[index % 7]);
		
		key = new String(array).intern();
		
	}

	
}
