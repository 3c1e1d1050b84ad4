/*
 * Arranges children in two half-width columns, plus one child whose horizontal offset is a
 * fraction (ratio) of a column width. attachComponent accepts only three constraint strings and
 * stores them in a WeakHashMap. An entry there can disappear once its component is no longer
 * strongly referenced elsewhere. preferredLayoutSize and layoutContainer both iterate that map.
 * While the static lookup table is non-null they visit every entry; when it is null they stop
 * after the first. The static initializer fills the keys array that holds the constraint strings.
 */
package com;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.Map;
import java.util.WeakHashMap;

public class ProportionalLayout extends LayoutCacheBase {

	/**
	 * WeakHashMap iteration order is unspecified, so the order in which entries are measured and
	 * placed follows the map, not attach order.
	 */
	private Map<Component, String> constraints =
		new WeakHashMap<Component, String>();
	private float ratio = 0;


	public float getRatio() {
		return ratio;
	}


	public void setRatio(float ratio) {
		this.ratio = ratio;
	}


	@Override
	public void attachComponent(Component component, Object constraints) {
		String constraintsString = (String)constraints;
		// A null constraint, or one equal to none of keys[3], keys[1] or keys[6], is rejected with
		// keys[5] as the message; the String cast itself throws ClassCastException for other
		// types.
		if (constraintsString == null ||
			(!constraintsString.equals(keys[3]) &&
			!constraintsString.equals(keys[1]) &&
			!constraintsString.equals(keys[6]))) {
			throw new IllegalArgumentException(keys[5]);
		}

		this.constraints.put(component, constraintsString);
	}


	@Override
	public void detachComponent(Component component) {
		this.constraints.remove(component);
	}


	@Override
	public Dimension preferredLayoutSize(Container target) {
		int w = 0;
		String[] table = getLookupTable();
		int h = 0;

		// calculate maximum preferred size of all subcomponents
		for (Map.Entry<Component, String> entry : this.constraints.entrySet()) {
			Component component = entry.getKey();
			Dimension d = component.getPreferredSize();
			// Width and height maxima are taken separately; e.g. sizes 80x30 and 60x40 give w 80
			// and h 40.
			w = Math.max(d.width, w);
			h = Math.max(d.height, h);
			// With a null table only the first map entry is measured.
			if (table == null) {
				break;
			}
		}

		Insets insets = target.getInsets();
		// Twice the widest child covers both columns; e.g. w 80 gives 160 plus the left and right
		// insets.
		Dimension size =
			new Dimension(insets.left + 2 * w + insets.right,
				insets.top + h + insets.bottom);
		return size;
	}


	@Override
	public void layoutContainer(Container target) {
		String[] table = getLookupTable();
		boolean leftToRight =
			target.getComponentOrientation().isLeftToRight();

		// layout subcomponents
		Insets insets = target.getInsets();
		int containerWidth = target.getWidth() -
			insets.left - insets.right;
		// Integer division drops any odd pixel; e.g. a content width of 201 gives columns of 100
		// with middle at insets.left + 100.
		int columnWidth = containerWidth / 2;
		int containerHeight = target.getHeight() -
			insets.top - insets.bottom;
		int x = insets.left;
		int middle = insets.left + containerWidth / 2;
		int y = insets.top;

		for (Map.Entry<Component, String> entry :
			this.constraints.entrySet()) {
			String key = entry.getValue();

			if (key.equals(keys[2])) {
				int offset;
				if (leftToRight) {
					// e.g. columnWidth 100 and ratio 0.25: left-to-right offset is x + 25,
					// right-to-left it is x + 100 - 25 = x + 75, mirroring the slide.
					offset = x + Math.round(ratio * columnWidth);
				} else {
					offset = x + columnWidth -
						Math.round(ratio * columnWidth);
				}

				entry.getKey().setBounds(offset, y,
					columnWidth, containerHeight);
				// With a non-null table, continue skips the later key checks once a component is
				// placed; with a null table the checks fall through instead.
				if (table != null) {
					continue;
				}
			}
			// The key that puts a component in the left column depends on orientation: keys[4] for
			// left-to-right, keys[0] for right-to-left.
			if (leftToRight && key.equals(keys[4]) ||
				!leftToRight && key.equals(keys[0])) {
				entry.getKey().setBounds(x, y, columnWidth, containerHeight);
				if (table != null) {
					continue;
				}
			}
			// The middle column uses keys[1] for left-to-right and keys[3] for right-to-left,
			// starting at the horizontal midpoint.
			if (leftToRight && key.equals(keys[1]) ||
				!leftToRight && key.equals(keys[3])) {
				entry.getKey().setBounds(middle, y, columnWidth, containerHeight);
			}
			// With a null table only the first map entry is laid out.
			if (table == null) {
				break;
			}
		}
	}

	// obfuscator guard: its readers lay out every component while it is set
	private static String[] lookupTable = new String[0];

	/**
	 * Setting null limits both measuring and layout to the first map entry; any other array, even
	 * an empty one, lets them visit all entries.
	 */
	public static void setLookupTable(String[] lookupTable) {
		ProportionalLayout.lookupTable = lookupTable;
	}

	public static String[] getLookupTable() {
		return lookupTable;
	}

	private static final String[] keys;

	// decodes the string table from two length-prefixed chunk sequences
	static {
		String[] decoded = new String[7];
		java.util.Arrays.fill(decoded, "");
		int count = 0;
		String encoded = "";
		int encodedLength = "".length();
		char chunkLength = 5;
		setLookupTable(new String[5]);
		int position = -1;
		boolean secondPart = false;

		while (true) {
			// The first sequence is read with key 5 and the second with key 31.
			int key = secondPart ? 31 : 5;
			position++;
			char[] chars =
				encoded.substring(position, Math.min(position + chunkLength, encoded.length())).toCharArray();
			for (int k = 0; k < chars.length; k++) {
				int mask;
				// The mask repeats every seven characters of a chunk and is combined with the part
				// key before being applied.
				switch (k % 7) {
				case 0:
					mask = 117;
					break;
				case 1:
					mask = 19;
					break;
				case 2:
					mask = 38;
					break;
				case 3:
					mask = 38;
					break;
				case 4:
					mask = 85;
					break;
				case 5:
					mask = 28;
					break;
				default:
					mask = 112;
					break;
				}
				// XOR with the combined key and mask gives the decoded character in place.
				chars[k] = (char) (chars[k] ^ (key ^ mask));
			}
			decoded[count++] = new String(chars).intern();

			// After a chunk, the character that follows it holds the next chunk's length; reaching
			// the end of the first sequence resets position and switches to the second, and
			// reaching the end of the second ends the loop.
			position += chunkLength;
			if (position < encodedLength) {
				chunkLength = encoded.charAt(position);
			} else if (secondPart) {
				break;
			} else {
				encoded = "";
				encodedLength = "".length();
				chunkLength = 'H';
				position = -1;
				secondPart = true;
			}
		}
		keys = decoded;
	}
}
