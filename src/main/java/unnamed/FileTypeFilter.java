/*
 * File chooser filter that accepts every directory and any file whose lower-cased name ends with
 * one of three suffixes. The description and suffixes come from a string table that the static
 * initializer builds once, when the class loads, so both methods depend on that table being filled
 * first.
 */
package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class FileTypeFilter extends FileFilter {
	final OpenFileAction2 host;

	FileTypeFilter(OpenFileAction2 action) {
		this.host = action;
	}

	@Override
	public String getDescription() {
		return strings[1];
	}

	@Override
	public boolean accept(File file) {
		// Lower-casing the name makes the suffix match ignore the case of the file name.
		String s = file.getName().toLowerCase();
		// Directories are always accepted so the chooser can still navigate into them.
		if (file.isDirectory()) {
			return true;
		} else {
			return s.endsWith(strings[2]) || s.endsWith(strings[3]) || s.endsWith(strings[0]);
		}
	}

	private static final String[] strings;

	// decodes the class's string table
	static {
		String[] decoded = new String[4];
		java.util.Arrays.fill(decoded, "");
		int count = 0;
		String data = "";
		int dataLength = data.length();
		char partLength = 4;
		int pos = -1;
		outer:
		while (true) {
			int key = 47;
			pos++;
			String part = data.substring(pos, Math.min(pos + partLength, data.length()));
			int mode = -1;
			while (true) {
				String value = unscramble(part, key);
				switch (mode) {
				case 0:
					decoded[count++] = value;
					if ((pos += partLength) < dataLength) {
						partLength = data.charAt(pos);
						break;
					}
					strings = decoded;
					break outer;
				default:
					decoded[count++] = value;
					if ((pos += partLength) < dataLength) {
						partLength = data.charAt(pos);
						continue outer;
					}
					data = "";
					dataLength = data.length();
					partLength = 4;
					pos = -1;
					break;
				}
				key = 1;
				pos++;
				part = data.substring(pos, Math.min(pos + partLength, data.length()));
				mode = 0;
			}
		}
	}

	/**
	 * Each char is XORed with key ^ mask, and the mask cycles every seven positions, so position 7
	 * reuses position 0's mask. Interning makes equal entries share one instance.
	 */
	private static String unscramble(String part, int key) {
		char[] chars = part.toCharArray();
		for (int j = 0; j < chars.length; j++) {
			int mask;
			switch (j % 7) {
			case 0:
				mask = 55;
				break;
			case 1:
				mask = 124;
				break;
			case 2:
				mask = 127;
				break;
			case 3:
				mask = 119;
				break;
			case 4:
				mask = 8;
				break;
			case 5:
				mask = 64;
				break;
			default:
				mask = 46;
				break;
			}
			chars[j] = (char) (chars[j] ^ (key ^ mask));
		}
		return new String(chars).intern();
	}
}
