/*
 * LibraryFolder subclass whose static initializer decodes two strings into a private array. The
 * constructor takes name and path from that array and sets the size field to 16.
 */
package com;

public class CompactLayout extends LibraryFolder {
	// Decodes the string constants into strings.
	static {
		final String[] decoded = new String[2];
		java.util.Arrays.fill(decoded, "");
		int index = 0;
		final String source = "";
		final int sourceLength = source.length(); 
		// The first segment is shift characters long. After each segment, the character at the
		// next offset gives the next segment's length, and the increment at the loop top skips it;
		// with shift 10, offset 10 holds that length.
		int shift = 10;
		int offset = -1;
		while (true) { ++offset;
			final char[] bag = source.substring(offset, Math.min(offset + shift, source.length())).toCharArray();
			final int length = bag.length;
			final char[] data = bag;
			int base = 18;
			int i = 0;
			while (true) { if (length <= i) break;
				final char[] data2 = data;
				final int offset2 = i;
				final char c = data2[offset2];
				int multiplier;
				switch (i % 7) {
				case 0:
					multiplier = 52;
					break;
				case 1:
					multiplier = 92;
					break;
				case 2:
					multiplier = 8;
					break;
				case 3:
					multiplier = 84;
					break;
				case 4:
					multiplier = 68;
					break;
				case 5:
					multiplier = 113;
					break;
				default:
					multiplier = 19;
					break;
				}
				// Each character is XORed with base XOR a multiplier chosen by its position within
				// the segment, modulo 7.
				final int mod = base ^ multiplier;
				final int xla = c ^ mod;
				final char newChar = (char)xla;
				data2[offset2] = newChar;
				++i;
			} final String xla = new String(data).intern();
			final String part = xla;
			decoded[index++] = part;
			if ((offset += shift) >= sourceLength) break;
			shift = source.charAt(offset);
		} strings = decoded;
	}
	public CompactLayout() {
		this.size = 16;
		this.name = strings[1];
		this.path = strings[0];
	}
	@Override
    public int getSize() {
		return 32;
	}

	private static final String[] strings;
}
