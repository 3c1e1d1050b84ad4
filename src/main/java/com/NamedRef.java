/*
 * Mutable holder that extends Holder and pairs a name with a NodeKinds target and a long offset,
 * which starts at zero. toString joins the name, a fixed suffix string built once at class load,
 * the target and a closing parenthesis.
 */
package com;

public class NamedRef extends Holder {
	protected String name;
	protected NodeKinds target;
	protected long offset;

	public NamedRef(String name, NodeKinds target) {
		super();
		this.name = name;
		this.target = target;
		this.offset = 0;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public NodeKinds getTarget() {
		return target;
	}

	public void setTarget(NodeKinds target) {
		this.target = target;
	}

	public long getOffset() {
		return offset;
	}

	public void setOffset(long offset) {
		this.offset = offset;
	}

	@Override
	public String toString() {
		// String concatenation prints null for a null name or target rather than throwing.
		return name + suffix + target + ")";
	}

	/**
	 * Static, so it is computed during class initialization, before any instance can call
	 * toString.
	 */
	private static final String suffix = decode("", 67);

	// XOR-decodes an obfuscated string constant
	private static String decode(String text, int key) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 7) {
			case 0:
				mask = 85;
				break;
			case 1:
				mask = 1;
				break;
			case 2:
				mask = 54;
				break;
			case 3:
				mask = 124;
				break;
			case 4:
				mask = 49;
				break;
			case 5:
				mask = 77;
				break;
			default:
				mask = 22;
				break;
			}
			// Each char is XORed with key ^ mask, with the mask cycling every seven positions;
			// with key 67, position 0 uses 67 ^ 85 = 22.
			chars[i] = (char) (chars[i] ^ (key ^ mask));
		}
		return new String(chars).intern();
	}
}
