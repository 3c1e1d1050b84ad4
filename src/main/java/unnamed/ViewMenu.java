package unnamed;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

public class ViewMenu extends JPopupMenu {

	private static final long serialVersionUID = 605112394580836295L;
	private static final String[] labels;

	static {
		String[] decoded = new String[7];
		java.util.Arrays.fill(decoded, "");
		int count = unpack("", '\u0007', 97, decoded, 0);
		unpack("", '\u0006', 106, decoded, count);
		labels = decoded;
	}

	/*
	 * Each packed chunk is preceded by a length character, except the first,
	 * whose length is given separately.
	 */
	private static int unpack(String packed, int firstLength, int key,
			String[] out, int count) {
		int length = firstLength;
		int pos = -1;
		while (true) {
			pos++;
			out[count++] = decode(
					packed.substring(pos, Math.min(pos + length, packed.length())).toCharArray(), key);
			pos += length;
			if (pos >= packed.length())
				return count;
			length = packed.charAt(pos);
		}
	}

	private static String decode(char[] chars, int key) {
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 7) {
			case 0:
				mask = 92;
				break;
			case 1:
				mask = 78;
				break;
			case 2:
				mask = 43;
				break;
			case 3:
				mask = 50;
				break;
			case 4:
				mask = 22;
				break;
			case 5:
				mask = 104;
				break;
			default:
				mask = 62;
				break;
			}
			chars[i] = (char) (chars[i] ^ (key ^ mask));
		}
		return new String(chars).intern();
	}

	AutoCompletePanel host;

	ViewMenu(AutoCompletePanel host) {
		this.host = host;
		rebuild();
	}

	void rebuild() {
		removeAll();
		Flags5 flags = AppContext.getInstance().getSettings();
		JMenuItem item = new JCheckBoxMenuItem(labels[0], flags.isChecked());
		item.addActionListener(new CheckMenuItemListener(this, flags, item));
		item = new JCheckBoxMenuItem(labels[2], flags.isLoaded());
		add(item);
		item.addActionListener(new CheckItemListener(this, flags, item));

		addSeparator();

		item = new JCheckBoxMenuItem(labels[1], flags.isCancelled());
		add(item);
		item.addActionListener(new CheckBoxMenuAction(this, flags, item));
		item = new JMenuItem(labels[5]);
		add(item);
		item.setToolTipText(labels[4]);
		item.addActionListener(new RefreshListener7(this));
		JMenu menu = new JMenu(labels[6]);
		add(menu);
		ButtonGroup bg = new ButtonGroup();

		item = createRadioItem(flags, Flags5.fontStyle);
		bg.add(item);
		menu.add(item);
		item = createRadioItem(flags, Flags5.lineHeight);
		bg.add(item);
		menu.add(item);
		item = createRadioItem(flags, Flags5.cellWidth);
		bg.add(item);
		menu.add(item);
	}

	JMenuItem createRadioItem(Flags5 flags, int index) {
		JMenuItem item = new JRadioButtonMenuItem(index + labels[3],
				flags.getIndex() == index);
		item.addActionListener(new IndexedActionListener(this, flags, index));
		return item;
	}

}
