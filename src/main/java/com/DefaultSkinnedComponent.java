/*
 * Default skin whose resource path is built once in the static block and handed to
 * SkinnedComponent, which loads it as XML.
 */
package com;

public class DefaultSkinnedComponent extends SkinnedComponent {

    private static final String RESOURCE_PATH;

    public DefaultSkinnedComponent() {
		super(RESOURCE_PATH);
	}

	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 7) {
			case 0:
				mask = 64;
				break;
			case 1:
				mask = 87;
				break;
			case 2:
				mask = 38;
				break;
			case 3:
				mask = 82;
				break;
			case 4:
				mask = 39;
				break;
			case 5:
				mask = 16;
				break;
			default:
				mask = 5;
				break;
			}
			// Each character is XORed with a key picked by its position modulo 7, and the result
			// is interned.
			chars[i] = (char) (chars[i] ^ (112 ^ mask));
		}
		RESOURCE_PATH = new String(chars).intern();
	}
}
