package unnamed;

import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

import net.miginfocom.swing.MigLayout;

public class LogWindow extends JFrame implements ResultCallback {

	private static final long serialVersionUID = 8642892909397273483L;
	
	UpdaterFrame controller;
	
	JTextArea logArea;
	
	JScrollPane scrollPane;
	
	boolean autoScroll = true;
	
	final int maxLines = 1000;
	
	LogWindow(UpdaterFrame controller) {
		
		super(texts[7]);
		
		this.controller = controller;
		
		JPanel p = (JPanel)getContentPane();
		MigLayout layout = new MigLayout(texts[0]);
		p.setLayout(layout);
		
		this.logArea = new JTextArea();
		this.scrollPane = new JScrollPane(this.logArea);
		p.add(this.scrollPane, texts[4]);
		
		JPanel bar = new JPanel();
		p.add(bar, texts[3]);
		bar.setLayout(new MigLayout(texts[1]));
		
		JCheckBox scroll = new JCheckBox(texts[2]);
		scroll.setSelected(autoScroll);
		bar.add(scroll, texts[5]);
		ActionListener listener = new CheckBoxListener(this, scroll);
		scroll.addActionListener(listener);
		
		JButton button = createButton(texts[6]);
		bar.add(button);
		button.addActionListener(new ClearTextListener3(this));
	}
	
	public void trimLines(JTextArea output) {
	
		int overrun = output.getLineCount() - maxLines;
		if (overrun > 0) {
			try {
				int gap = 0;
				output.replaceRange("", gap, output.getLineEndOffset(overrun - 1));
			} 
			catch (BadLocationException e) {
				e.printStackTrace();
			}
		}
	}
	
	private static final String[] texts;
	// Decodes the string table.
	static {
		String[] strings = new String[8];
		java.util.Arrays.fill(strings, "");
		int index = 0;
		String table = "";
		int size = "".length();
		char key = '\u000e';
		int index0 = -1;
		stage1: while (true) {
			int seed = 100;
			index0++;
			String chunk = table.substring(index0, Math.min(index0 + key, table.length()));
			int state = -1;
			while (true) {
				char[] chars = chunk.toCharArray();
				int len = chars.length;
				int i = 0;
				while (true) {
					if (len <= i) {
						String s2 = new String(chars).intern();
						switch (state) {
						case 0:
							strings[index++] = s2;
							if ((index0 += key) < size) {
								key = table.charAt(index0);
								break;
							}
							break stage1;
						default:
							strings[index++] = s2;
							if ((index0 += key) < size) {
								key = table.charAt(index0);
								continue stage1;
							}
							table = "";
							size = "".length();
							key = '\u0002';
							index0 = -1;
							break;
						}
						seed = 46;
						index0++;
						chunk = table.substring(index0, Math.min(index0 + key, table.length()));
						state = 0;
						break;
					}
					int rand;
					switch (i % 7) {
					case 0:
						rand = 53;
						break;
					case 1:
						rand = 80;
						break;
					case 2:
						rand = 92;
						break;
					case 3:
						rand = 94;
						break;
					case 4:
						rand = 23;
						break;
					case 5:
						rand = 27;
						break;
					default:
						rand = 55;
						break;
					}
					chars[i] = (char) (chars[i] ^ (seed ^ rand));
					i++;
				}
			}
		}
		texts = strings;
	}
	
	void appendText(String s) {
		
		this.logArea.append(s);
		trimLines(this.logArea);
		
		if (autoScroll) {
			JScrollBar vert = this.scrollPane.getVerticalScrollBar();
			vert.setValue( vert.getMaximum() );
		}
	}
	
	@Override
	public void onResult(ListeningPrintStream path, String key) {

		Runnable appendText = new AppendTextTask(this, key);
		SwingUtilities.invokeLater(appendText);
	}

	JButton createButton(String title) {
		JButton button = new JButton(title);
		Insets insets = new Insets(0, 5, 0, 5);
		button.setMargin(insets);
		button.setFocusPainted(false);
		return button;
	}
	
}
