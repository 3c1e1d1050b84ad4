/*
 * Supplies the algorithm name for Pbkdf2KeyDeriver. It is decoded once from a stored literal at
 * class load and returned unchanged afterwards.
 */
package com;

public class KeyOne
extends Pbkdf2KeyDeriver
{
	
	
	private final static String key;
	
	
	@Override
	String getAlgorithm() {return key;}
	
	
	static
	{
		
		final char[] array = "".toCharArray();
		
		// XOR-decodes the stored literal
		for (int index = 0; index < array.length; index++)
		
			array[index] ^= 104 ^ (new int[]{22, 100, 117, 108, 114, 114, 34}[index % 7]);
		
		key = new String(array).intern();
		
	}
	
	
}
