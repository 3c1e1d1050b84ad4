/*
 * Supplies the algorithm name for Pbkdf2KeyDeriver, building it once at class load from an encoded
 * literal.
 */
package com;

public class SettingsNameA extends Pbkdf2KeyDeriver {

	// obfuscated
	private static final String name;
	static {
		char[] charArray;
		int length = (charArray = "".toCharArray()).length;
		char[] enc = charArray;
		int i = 0;
		int key = 117;
		int j;
		for(i = 0; i < length; i++) {
	        switch(i % 7) {
				case 0:  j = 110;  break;
				case 1:  j = 35;   break;
				case 2:  j = 89;   break;
				case 3:  j = 98;   break;
	        	case 4:  j = 100;  break;
	        	case 5:  j = 54;   break;
	        	default: j = 115;  break;
	        }
			// Each char is XORed with key ^ j, where j cycles through seven values by position;
			// applying the same XOR twice restores the input.
			enc[i] = (char)(enc[i] ^ (key ^ j));
		}
		name = new String(enc).intern();
	}
	
	@Override
	String getAlgorithm() {
		return name;
	}
}
