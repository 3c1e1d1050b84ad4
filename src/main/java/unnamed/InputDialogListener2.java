/*
 * Shows an input dialog over the table's parent, using a prompt built once when the class loads,
 * and hands the entered text to a BackgroundTask2 on AppContext.worker.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class InputDialogListener2 implements ActionListener {
	final RowPopupMenu editor;
	private static final String prompt = decode("".toCharArray(), 21);

	private static String decode(char[] chars, int key) {
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 7) {
			case 0:
				mask = 113;
				break;
			case 1:
				mask = 86;
				break;
			case 2:
				mask = 120;
				break;
			case 3:
				mask = 82;
				break;
			case 4:
				mask = 59;
				break;
			case 5:
				mask = 123;
				break;
			default:
				mask = 12;
				break;
			}
			// Each char is XORed with the key and a mask that repeats every 7 positions, so
			// applying the same key and masks again gives back the input.
			chars[i] = (char) (chars[i] ^ (key ^ mask));
		}
		return new String(chars).intern();
	}

	InputDialogListener2(RowPopupMenu editor) {
		this.editor = editor;
	}

	@Override
	public void actionPerformed(ActionEvent a) {
		String s = JOptionPane.showInputDialog(editor.table.getParent(), prompt);
		// Null means the dialog was cancelled, and empty input is ignored as well, so only
		// non-empty text starts a task.
		if (s != null) {
			if (!s.equals("")) {
				AppContext.worker.submit(new BackgroundTask2(this, s));
			}
		}
	}
}
