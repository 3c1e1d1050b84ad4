/*
 * Holds a 17-entry string table built at class load and maps numeric ids to its entries. unpack
 * fills the table in two passes over separate packed strings, each with its own first chunk length
 * and XOR key, and returns the next free slot so the second pass continues where the first
 * stopped. getString sends each id from 1 to 26 to a table entry or an empty string, and any other
 * id to entry 6.
 */
package com;

public class StringTable2 {

	private static final String[] strings;

	// Decodes two length-prefixed string tables at class load
	static {
		String[] decoded = new String[17];
		java.util.Arrays.fill(decoded, "");
		int count = 0;
		count = unpack(decoded, count, "", 4, 4);
		unpack(decoded, count, "", 6, 83);
		strings = decoded;
	}

	/**
	 * Later chunk lengths come from the char following each chunk; the pos++ at the loop top skips
	 * that char.
	 */
	private static int unpack(String[] out, int count, String packed, int firstLength, int key) {
		int packedLength = packed.length();
		int chunkLength = firstLength;
		int pos = -1;
		while(true) {
			pos++;
			char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
			for(int i = 0; i < chars.length; i++) {
				int mask;
				switch(i % 7) {
				case 0:
					mask = 14;
					break;
				case 1:
					mask = 27;
					break;
				case 2:
					mask = 38;
					break;
				case 3:
					mask = 120;
					break;
				case 4:
					mask = 119;
					break;
				case 5:
					mask = 36;
					break;
				default:
					mask = 117;
					break;
				}
				// The XOR key mixes the caller's key with one of seven masks picked by the char's
				// index modulo 7.
				chars[i] = (char)(chars[i] ^ (key ^ mask));
			}
			// There is no bounds check: the two passes together must produce at most 17 chunks.
			out[count++] = new String(chars).intern();
			if((pos += chunkLength) < packedLength) {
				chunkLength = packed.charAt(pos);
			}
			else {
				return count;
			}
		}
	}

	public static String getString(int id) {
		switch(id) {
		case 1:
			return strings[11];
		case 2:
			return strings[13];
		case 3:
			return strings[2];
		case 4:
			return strings[15];
		case 5:
			return strings[7];
		case 6:
			return strings[0];
		case 7:
			return strings[3];
		case 8:
			return strings[16];
		case 9:
			return strings[1];
		case 10:
			return "";
		case 11:
			return "";
		case 12:
			return "";
		case 13:
			return "";
		case 14:
			return "";
		case 15:
			return "";
		case 16:
			return "";
		case 17:
			return "";
		case 18:
			return strings[8];
		case 19:
			return strings[4];
		case 20:
			return strings[5];
		case 21:
			return strings[12];
		case 22:
			return strings[9];
		case 23:
			return strings[14];
		case 24:
			return "";
		case 25:
			return "";
		case 26:
			return strings[10];
		}
		// Reached by 0, negative ids and any id above 26.
		return strings[6];
	}
}
