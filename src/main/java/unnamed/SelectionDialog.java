/*
 * Modal picker dialog that places an item panel above a row of two buttons and fills the panel
 * through refreshPicker when it is built. Listener objects created in the constructor are handed
 * this dialog and call back into it: one button's listener, the table's mouse listener and an
 * event-bus handler. confirm records the choice and hides the dialog. Callers read isConfirmed and
 * getResult after the dialog closes. The confirmed flag and the result are set separately, so a
 * caller needs both to tell whether an item was chosen.
 */
package unnamed;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import support.GuardException;

import net.miginfocom.swing.MigLayout;

/**
 * A dialog that lets the user pick an item from a panel and
 * confirm the choice with one of its buttons.
 */
public class SelectionDialog extends JDialog {

	private static final long serialVersionUID = -747227760007912209L;

	ItemPanel2 picker;

	JPanel buttonPanel;
	/**
	 * Stays null until confirm finds a selected item.
	 */
	DocumentRecord result;
	boolean confirmed;

	public SelectionDialog(Window jframe) {
		super(jframe);
		int m = ItemPanel2.getMode();
		confirmed = false;
		// Document modality blocks input to the other windows of the same top-level hierarchy
		// while the dialog is shown.
		this.setModalityType(Dialog.ModalityType.DOCUMENT_MODAL);
		picker = new ItemPanel2();
		int m2_opaque=m;
		this.setLayout(new MigLayout(strings[3]));
		this.add(picker, strings[7]);
		buttonPanel = new JPanel();
		this.add(buttonPanel, strings[0]);
		buttonPanel.setLayout(new MigLayout(strings[5], "", ""));
		JButton b = new JButton(strings[4]);
		b.setFocusable(false);
		this.buttonPanel.add(b, strings[6]);
		b.addActionListener(new TriggerListener2(this));
		JButton b2 = new JButton(strings[2]);
		b2.setFocusable(false);
		buttonPanel.add(b2, strings[1]);
		b2.addActionListener(new CloseListener3(this));
		this.setSize(500, 300);
		this.setTitle(strings[8]);
		// The handler receives this dialog and stays registered with the shared event bus for as
		// long as the bus keeps it.
		AppContext.events.register(new ClickHandler(this));
		// The picker is filled only after the layout and listeners are in place.
		this.refreshPicker();
		ResultTable2 t = picker.getTable();
		t.addMouseListener(new DialogMouseListener(this));
		if(GuardException.getLevel() == 0) { m2_opaque=m+1; ItemPanel2.setMode(m2_opaque);
		}

	}

	/**
	 * confirmed becomes true even when nothing is selected; in that case the previous result stays
	 * and the dialog remains visible.
	 */
	void confirm() {
		this.confirmed = true;

		DocumentRecord res = this.picker.getSelectedItem();
		if (res != null) {
			this.result = res;
			this.setVisible(false);

		}

	}

	void refreshPicker()
	{
		this.picker.refresh();
	}

	public ItemPanel2 getPicker() {
		return picker;
	}

	public void setPicker(ItemPanel2 picker) {
		this.picker = picker;
	}

	public DocumentRecord getResult() {
		return result;
	}

	public void setResult(DocumentRecord result) {
		this.result = result;
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	public void setConfirmed(boolean confirmed) {
		this.confirmed = confirmed;
	}

	private static final String[] strings;

	// decodes the class's string table
	static {
		String[] decoded = new String[9];
		java.util.Arrays.fill(decoded, "");
		int count = 0;
		String data = "";
		int dataLength = data.length();
		char partLength = 17;
		int pos = -1;
		outer:
		while (true) {
			int key = 30;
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
					partLength = '.';
					pos = -1;
					break;
				}
				key = 50;
				pos++;
				part = data.substring(pos, Math.min(pos + partLength, data.length()));
				mode = 0;
			}
		}
	}

	/**
	 * Each char is XORed with key ^ a mask that repeats every seven positions, and the interned
	 * result is returned.
	 */
	private static String unscramble(String part, int key) {
		char[] chars = part.toCharArray();
		for (int j = 0; j < chars.length; j++) {
			int mask;
			switch (j % 7) {
			case 0:
				mask = 11;
				break;
			case 1:
				mask = 66;
				break;
			case 2:
				mask = 9;
				break;
			case 3:
				mask = 106;
				break;
			case 4:
				mask = 47;
				break;
			case 5:
				mask = 34;
				break;
			default:
				mask = 84;
				break;
			}
			chars[j] = (char) (chars[j] ^ (key ^ mask));
		}
		return new String(chars).intern();
	}
}
