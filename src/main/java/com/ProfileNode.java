package com;

import java.io.PrintStream;

class ProfileNode {
	
	int id;
	
	int tag;
	
	int count;
	
	int total;
	int min;
	int max;
	
	ProfileNode parent;
	ProfileNode[] children;
	
	int index;
	
	boolean leaf;
	
	final ColorOctree tree;
	
	ProfileNode(ColorOctree tree) {
		this.tree = tree;
		children = new ProfileNode[8];
	}

	public void dump(PrintStream ps, int indent) {
		String prefix = Config.getPrefix();
		int i = 0;
		while (true) {
			if (i < indent) {
				ps.print(' ');
				i++;
				if (prefix == null)
					continue;
			} else if (count == 0) {
				ps.println(id + literals[2] + count);
				if (prefix == null)
					break;
			}

			ps.println(id + literals[3] + count + literals[1] + total / count
					+ literals[0] + min / count + literals[4] + max / count);
			break;
		}

		for (i = 0; i < 8; i++) {
			if (children[i] != null) {
				children[i].dump(ps, indent + 2);
			}
			if (prefix != null)
				break;
		}
	}
	private static final String[] literals;
	static {
		String[] s = new String[5];
		java.util.Arrays.fill(s, "");
		int i = 0;
		String encoded = "";
		int length = encoded.length();
		char partLength = '\u0007';
		int pos = -1;
		int xorKey = 17;
		// the literals are stored in two encoded blocks with different keys
		boolean secondBlock = false;
		while (true) {
			pos++;
			char[] ac = encoded.substring(pos, Math.min(pos + partLength, encoded.length())).toCharArray();
			for (int j = 0; j < ac.length; j++) {
				int keyBits;
				switch (j % 7) {
				case 0:
					keyBits = 80;
					break;
				case 1:
					keyBits = 61;
					break;
				case 2:
					keyBits = 12;
					break;
				case 3:
					keyBits = 112;
					break;
				case 4:
					keyBits = 93;
					break;
				case 5:
					keyBits = 57;
					break;
				default:
					keyBits = 11;
					break;
				}
				ac[j] = (char) (ac[j] ^ (xorKey ^ keyBits));
			}
			s[i++] = new String(ac).intern();
			if ((pos += partLength) < length) {
				partLength = encoded.charAt(pos);
				continue;
			}
			if (secondBlock) {
				break;
			}
			encoded = "";
			length = encoded.length();
			partLength = '\b';
			pos = -1;
			xorKey = 29;
			secondBlock = true;
		}
		literals = s;
	}
	
}
