package unnamed;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import guard.GuardException;

import net.miginfocom.swing.MigLayout;

public class TextPanel extends JPanel {
	private static final long serialVersionUID = 2153260449302498019L;

	String name;
	String header;
	int index;
	JTextArea textArea;
	String lastText = "";

	private static String[] strings;
	private static final String[] keywords;

	static {
		setStrings(null);
		String[] decoded = new String[10];
		java.util.Arrays.fill(decoded, "");
		int count = unpack("", '\u000f', 11, decoded, 0);
		unpack("", '\u0010', 112, decoded, count);
		keywords = decoded;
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
				mask = 3;
				break;
			case 1:
				mask = 91;
				break;
			case 2:
				mask = 85;
				break;
			case 3:
				mask = 117;
				break;
			case 4:
				mask = 9;
				break;
			case 5:
				mask = 86;
				break;
			default:
				mask = 42;
				break;
			}
			chars[i] = (char) (chars[i] ^ (key ^ mask));
		}
		return new String(chars).intern();
	}

	TextPanel(String name, String header, int index) {
		this.name = name;
		this.header = header;
		String[] strings = getStrings();
		this.index = index;

		setOpaque(false);

		setLayout(new MigLayout(keywords[0], keywords[9], keywords[6]));
		setPreferredSize(new Dimension(10000, 10000));
		resetBorder();

		textArea = new WrappedTextArea(this);
		TextContextMenu.attach(textArea);

		textArea.setForeground(new Color(30, 30, 30));
		textArea.setOpaque(false);
		textArea.setFont(SwingUiSetup.defaultFont);
		textArea.setEditable(false);
		JScrollPane scrollPane = new JScrollPane(textArea);
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
		add(scrollPane, keywords[3]);
		AppContext.worker.submit(new OpenAction(this));
		AppContext.worker.submit(new StartupTask4(this));
		AppContext.worker.submit(new StartupRunnable(this));
		AppContext.worker.submit(new ActionRunnable(this));
		AppContext.worker.submit(new DisplayTask(this));
		if (strings != null) {
			int counter = GuardException.getCounter();
			counter++;
			GuardException.setCounter(counter);
		}
	}

	void applyFilter(String s) {
		String text = Helpers.extractSection(s, header);
		if (text != null) {
			String sl = text.toLowerCase();
			if (sl.contains(keywords[5]) || sl.contains(keywords[2])
					|| sl.contains(keywords[8]) || sl.contains(keywords[1])
					|| sl.contains(keywords[7]))
				return;
			if (text.equals(lastText))
				return;
			// only a longer text replaces the one shown
			if (text.length() <= lastText.length())
				return;
			lastText = text;
			textArea.setText(keywords[4] + header + "\n" + text);
		}
	}

	/**
	 * Reads the text at the address (from the web) and shows its section under the header, if it
	 * does, on the event thread ({@link #applyFilter}); what cannot be read is printed.
	 */
	void load(String address) {
		try {
			byte[] data = new RemoteClient().download(address);
			if (data != null) {
				String text = new String(data, java.nio.charset.StandardCharsets.UTF_8);
				javax.swing.SwingUtilities.invokeLater(() -> applyFilter(text));
			}
		} catch (java.io.IOException e) {
			e.printStackTrace();
		}
	}

	public void resetBorder() {
		BorderFactory.createMatteBorder(2, 0, 0, 0,
				AppContext.getInstance().getThemes().getCurrent().getBorderColor());

		setBorder(null);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public static void setStrings(String[] strings) {
		TextPanel.strings = strings;
	}

	public static String[] getStrings() {
		return strings;
	}
}
