/*
 * Property change listener that saves a split pane's divider location to the preference store each
 * time it receives an event. The store node and key are two strings decoded once in the static
 * block. It does not check which property changed, so every event it receives leads to a write.
 */
package com;

import com.split.SplitPane;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class TabHost implements PropertyChangeListener {

	private static final String labels[];

	static {

		labels = unpack("", 15);

	}

	// Splits the packed text into chunks; every chunk after the first is preceded by its length.
	private static String[] unpack(final String packed, int firstLength) {
		// Two slots: propertyChange uses labels[0] as the store node and labels[1] as the key.
		final String[] result = new String[2];
		java.util.Arrays.fill(result, "");
		int index = 0;
		int length = packed.length();
		int chunk = firstLength;
		int pos = -1;
		while (true) {
			pos++;
			result[index++] = unscramble(packed.substring(pos, Math.min(pos + chunk, packed.length())).toCharArray());
			pos += chunk;
			if (pos >= length)
				return result;
			chunk = packed.charAt(pos);
		}
	}

	// Reverses the per-character XOR scrambling of a chunk.
	private static String unscramble(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 7) {
			case 0:
				mask = 59;
				break;
			case 1:
				mask = 45;
				break;
			case 2:
				mask = 13;
				break;
			case 3:
				mask = 15;
				break;
			case 4:
				mask = 56;
				break;
			case 5:
				mask = 23;
				break;
			default:
				mask = 121;
				break;
			}
			chars[i] = (char) (chars[i] ^ (29 ^ mask));
		}
		return new String(chars).intern();
	}

	final ImageEditorPanel owner;

	final SplitPane splitPane;

	TabHost(ImageEditorPanel owner, SplitPane splitPane) {
		this.owner = owner;

		this.splitPane = splitPane;
	}

	public void propertyChange(PropertyChangeEvent event) {
		// Stores the location read from the pane rather than the event's new value, so the saved
		// number matches the pane even when the event is about another property.
		PreferenceStore.put(labels[0], labels[1], splitPane.getDividerLocation());
	}
}
