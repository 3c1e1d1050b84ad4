package com;

/**
 * Supplies the algorithm name for Pbkdf2KeyDeriver, decoded once from a stored literal at class
 * load and returned unchanged.
 */
public class KeyTwo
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
		
			array[index] ^= 67 ^ (new int[]{92, 74, 13, 13, 94, 1, 98}[index % 7]);
		
		key = new String(array).intern();
		
	}

	
}
