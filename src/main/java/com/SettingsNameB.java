/*
 * Supplies the algorithm name for Pbkdf2KeyDeriver, building it once at class load from an encoded
 * literal.
 */
package com;

public class SettingsNameB extends Pbkdf2KeyDeriver {

	// obfuscated
	private static final String name;
	static {
		char[] charArray;
		int length = (charArray = "".toCharArray()).length;
		char[] enc = charArray;
		int i = 0;
		int key = 91;
		int j;
		for(i = 0; i < length; i++) {
	        switch(i % 7) {
				case 0:  j = 80;   break;
				case 1:  j = 78;   break;
				case 2:  j = 71;   break;
				case 3:  j = 63;   break;
	        	case 4:  j = 29;   break;
	        	case 5:  j = 75;  break;
	        	default: j = 54;   break;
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
