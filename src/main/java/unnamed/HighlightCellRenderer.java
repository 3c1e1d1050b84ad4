/*
 * Table cell renderer that draws a list item as an icon and a label on a padded panel. It tints
 * each row by selection state and by whether the pointer hovers over it. For a selected row in
 * split mode it breaks the title into alternating runs of letters and spaces and stores them in
 * words. previousMatch and nextMatch then step matchIndex through those runs, and the next paint
 * wraps the chosen run in marker text. Rendering and match stepping share words, matchIndex and
 * currentWord, so the stepping methods only act after a selected row has been painted in split
 * mode.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.MouseInfo;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;

import net.miginfocom.swing.MigLayout;

public class HighlightCellRenderer extends JPanel implements
	TableCellRenderer {

	JLabel label;
	Color clearColor = new Color(0f, 0f, 0f, 0f);
	/**
	 * limited greys out rows far from the end of the table; splitWords turns on the run splitting
	 * for selected rows.
	 */
	boolean limited = false, splitWords = false;
	/**
	 * Counts word runs, not list entries; -1 means no match is chosen.
	 */
	int matchIndex = -1;
	String currentWord = null;
	ArrayList<StringBuffer> words;
	public HighlightCellRenderer() {
		super();
		setOpaque(true);
		setLayout(new MigLayout(strings[0], strings[1],
		strings[5]));
		setBorder(null);
		setBorder(BorderFactory.createEmptyBorder(0,5,0,5));
		label = new JLabel();
		label.setBorder(null);
		label.setOpaque(false);
		label.setHorizontalAlignment(SwingConstants.LEFT);
		this.add(label,"");
		words = null;
	}

	private static final long serialVersionUID = -3260748459008436510L;

	@Override
	public Component getTableCellRendererComponent(final JTable table, Object value,
												   boolean isSelected, boolean hasFocus, int row, int column) {
		ListItem item = (ListItem) value;
		Color c = null;
		Color lightGrey = null;

		Point p = table.getMousePosition();
		final String query = AutoCompleteDialog.getLastQuery();
		int mouseRow = -1;
		// the hovered row is taken from the pointer position
		p = MouseInfo.getPointerInfo().getLocation();
		SwingUtilities.convertPointFromScreen(p, table);
		if (p != null)
			mouseRow = table.rowAtPoint(new Point(3, p.y));
		if (isSelected) {
			setBackground(new Color(.8f, 0.8f, .8f, 1.0f));
			boolean kept = false;
			// With no query, the trimmed title becomes alternating runs, with each space replaced
			// by table entry 3. For example "ab cd" gives ["ab", one space entry, "cd"], and the
			// last run is added once the final letter is counted.
			if (splitWords && isSelected) {
				String line = item.getTitle().trim();
				words = new ArrayList<StringBuffer>();
				int cp = 0;
				char[] letters = line.toCharArray();
				boolean wl = true;
				StringBuffer s = new StringBuffer();
				for (char d : letters) {
					if (query != null) {
						// a pending query stops the split at the first letter
						if (d == ' ' && p.y > 0) {
							setBackground(new Color(0.9f, 0.9f, 0.9f, 1.0f));
						}
						kept = true;
						break;
					}
					boolean w = d != ' '||query!=null;
					boolean dif = wl != w;
					if(dif && query == null) {
						words.add(s);
						s = new StringBuffer();
					}
					if (d == ' ') {

						s.append(strings[3]);
						if(query!=null) {
							s.append(d);
						}

					} else {
						s.append(d);

					}

					wl = w;
					cp += 1;
					if (cp == letters.length) {
						words.add(s);
					}
				}
				if (query == null) {
					kept = true;
				}
			}
			// Without a kept split, words is cleared so column 0 falls back to the plain title.
			if (!kept) {
				words = null;
				if (query != null) {
					setBackground(new Color(.97f, 0.97f, .97f, 1.0f));
					c = new Color(1f, 1f, 1f, 1.0f);
					label.setForeground(c);
				}
			}

		} else {
			setBackground(new Color(.97f, 0.97f, .97f, 1.0f));
			c = new Color(1f, 1f, 1f, 1.0f);
			label.setForeground(c);
		}
		if (!isSelected) {
			if (mouseRow == row) {
				if (p.y > 0) {
					setBackground(new Color(0.9f, 0.9f, 0.9f, 1.0f));
				}
			}

		}

		if (item != null) {

			StringBuffer s = new StringBuffer();

			// Only column 0 shows text; any other column keeps just the icon.
			if (column == 0) {
				boolean written = false;
				if (words != null && isSelected) {
					int n = 0;
					s.append(strings[10]);
					// n advances only for runs that do not start with table entry 9, so matchIndex
					// picks the n-th such run for the marker text.
					for (StringBuffer w : words) {
						boolean next = matchIndex == n;
						if(query!=null) break;
						if (next&&query==null) {
							s.append(strings[6]);
						}

						s.append(w);
						if (next&&query==null) {
							s.append(strings[7]);
						}

						if(!w.toString().startsWith(strings[9])) {
							n += 1;
						}
						if(query!=null) break;
					}
					s.append(strings[4]);
					label.setText(s.toString());
					written = query == null;
				}
				if (!written) {
				label.setText(item.getTitle());
				if(query!=null)
					 label.setText("");
			}
			} else {
				label.setText("");
			}
			// Only rows whose distance from the end exceeds ConfigDefaults.retryCount can be
			// greyed out, and only when limited is set, the settings are not offline and no query
			// is pending.
			if (table.getRowCount() - row > ConfigDefaults.retryCount) {
				if (limited && !AppContext.current().getSettings().isOffline()) {
					label.setEnabled(false);
					if(query!=null)
						label.setEnabled(true);
				} else {
					label.setEnabled(true);
				}
			} else {
				label.setEnabled(true);

			}
			Icon i = item.getIcon();
			label.setIcon(i);
			// The large minimum width lets the label fill the cell.
			label.setMinimumSize(new Dimension(2000, label.getPreferredSize().height));

		}
		if(item!=null) {
			// A selected item returns early in dark red when there is no query; otherwise
			// execution falls through and the near-black colour below replaces it.
			if (item.isSelected()) {
				label.setForeground(new Color(0.7f,0f,0f,1.0f));
				if(query==null)
					return this;
			}

		}
		c = new Color(0f,0f,0f,0.9f);
		label.setForeground(c);

		return this;
	}

	public void resetMatch() {
		matchIndex = -1;
	}

	public int getMatchIndex() {
		return matchIndex;
	}

	/**
	 * There are (size + 1) / 2 letter runs, because runs alternate and start with letters. With
	 * ["ab", space, "cd"], n is 2, so a first call sets matchIndex to 1 (0 when a query is
	 * pending), and index * 2 = 2 selects "cd". Stepping below 0 leaves currentWord null.
	 */
	public void previousMatch() {
		String query = AutoCompleteDialog.getLastQuery();
		currentWord = null;
		if (words != null) {
			int n = (words.size() + 1) / 2;

			if (matchIndex == -1) {
				matchIndex = n - 1;
				if (query != null) {
					matchIndex -= 1;
				}
			} else {
				matchIndex -= 1;
			}
			int me = matchIndex * 2;
			if (me > -1 && me < words.size()) {
				currentWord = words.get(me).toString();
			}
		}
		Logger2.log(strings[8] + matchIndex + " " + currentWord);
	}

	/**
	 * Unlike previousMatch, this does not clear currentWord first. With three entries (n = 2),
	 * repeated calls give 0, 1, 2, 0; at 2, index * 2 = 4 is past the list, so currentWord keeps
	 * its previous value.
	 */
	public void nextMatch() {
		if (words != null) {
			matchIndex += 1;
			int n = (words.size() + 1) / 2;
			if (matchIndex > n) {
				matchIndex = 0;
			}
			int me = matchIndex * 2;
			if (me > -1 && me < words.size()) {
				currentWord = words.get(me).toString();
			}

			Logger2.log(strings[2] + matchIndex);

		}
	}

	public boolean isLimited() {
		return limited;
	}

	public void setLimited(boolean limited) {
		this.limited = limited;
	}

	public boolean isSplitWords() {
		return splitWords;
	}

	public void setSplitWords(boolean splitWords) {
		this.splitWords = splitWords;
	}

	public String getCurrentWord() {
		return currentWord;
	}

	private static final String[] strings;

	// decodes the class's string table
	static {
		String[] decoded = new String[11];
		java.util.Arrays.fill(decoded, "");
		int count = 0;
		String data = "";
		int dataLength = data.length();
		char partLength = 25;
		int pos = -1;
		outer:
		while (true) {
			int key = 17;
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
					partLength = 6;
					pos = -1;
					break;
				}
				key = 98;
				pos++;
				part = data.substring(pos, Math.min(pos + partLength, data.length()));
				mode = 0;
			}
		}
	}

	/**
	 * Each char is XORed with key ^ a mask that repeats every seven positions, and the result is
	 * interned.
	 */
	private static String unscramble(String part, int key) {
		char[] chars = part.toCharArray();
		for (int j = 0; j < chars.length; j++) {
			int mask;
			switch (j % 7) {
			case 0:
				mask = 111;
				break;
			case 1:
				mask = 107;
				break;
			case 2:
				mask = 78;
				break;
			case 3:
				mask = 48;
				break;
			case 4:
				mask = 73;
				break;
			case 5:
				mask = 11;
				break;
			default:
				mask = 126;
				break;
			}
			chars[j] = (char) (chars[j] ^ (key ^ mask));
		}
		return new String(chars).intern();
	}
}
