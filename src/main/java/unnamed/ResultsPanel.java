/*
 * Builds a panel with a table of saved results over a RowIndex model and two rows of buttons. Each
 * listener gets the panel, so it can reach the table and model. Layout constraints and button
 * labels come from the static texts array. refreshTable reloads rows from the application's result
 * store. resolveHost runs a lookup on the calling thread and posts the answer to the event thread.
 */
package unnamed;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import com.ActionButton;

import support.GuardException;

import net.miginfocom.swing.MigLayout;

public class ResultsPanel extends JPanel {
	private static final long serialVersionUID = 3440002489618193589L;
	/**
	 * Shared with the table; resolveHost and selectName read rows from it by index.
	 */
	RowIndex model;
	ResultTable3 table;
	public ResultsPanel() {
		this.setBackground(new Color(253,253,253));
		// texts is filled by the static initializer, which runs before any instance is built, so
		// the constructor can index it.
		MigLayout migLayout = new MigLayout(texts[2],texts[3],texts[9]);
		this.setLayout(migLayout);
		model = new RowIndex();
		table = new ResultTable3(this,model);
		JScrollPane tableScrollPane = new JScrollPane();
		tableScrollPane.setViewportView(table);
		tableScrollPane.getViewport().setOpaque(false);
		this.add(tableScrollPane,texts[0]);
		tableScrollPane.addMouseListener(new ClickListener2(this));
		{
			JPanel thisOnly = new JPanel();
			thisOnly.setOpaque(false);
			MigLayout migLayoutSub = new MigLayout(texts[8]);
			thisOnly.setLayout(migLayoutSub);
			this.add(thisOnly, texts[4]);
			{
				JButton create = this.createButton(texts[5]);
				thisOnly.add(create);
				create.addActionListener(new DialogOpenListener(this));
				JButton open = this.createButton(texts[7]);
				thisOnly.add(open);
				open.addActionListener(new OpenSelectedRowListener(this));
				JButton clear = this.createButton(texts[1]);
				thisOnly.add(clear);
				clear.addActionListener(new DeleteRowListener2(this));
			}
		}
		{
			JPanel postpad = new JPanel();
			postpad.setOpaque(false);
			MigLayout migLayoutSub = new MigLayout(texts[10]);
			postpad.setLayout(migLayoutSub);
			this.add(postpad, texts[12]);
			Color btncolor = new Color(100,100,100);
			ActionButton btnQuickView = new ActionButton(texts[11]);
			String[] labels=getLabels();
			btnQuickView.setForeground(btncolor);
			btnQuickView.setBorderless(true);
			postpad.add(btnQuickView);
			btnQuickView.addActionListener(new LaunchActionListener(this));
			ActionButton btnNewButton_1 = new ActionButton(texts[6]);
			btnNewButton_1.setBorderless(true);
			btnNewButton_1.setForeground(btncolor);
			postpad.add(btnNewButton_1);
			btnNewButton_1.addActionListener(new CheckActionTwo(this));
		}
		// Fills the table once at construction; later changes need another refreshTable call.
		refreshTable();
		if (GuardException.getFlag() != 0) {
			setLabels(new String[4]);
		}
	}
	void refreshTable(){
		table.setEntries(AppContext.getInstance().getResultStore().getEntries());
	}
	/** Looks the selected server's host up, and tells what it found, on the event thread. */
	void resolveHost() {
		// With no selection the row is -1 and nothing happens.
		int row = table.getSelectedRow();
		if (row < 0) {
			return;
		}
		String host = model.getRow(row).getHost();
		String found;
		try {
			// getByName can block on DNS. An unknown host raises an IOException subtype, and its
			// text is shown instead of an address.
			found = java.net.InetAddress.getByName(host).getHostAddress();
		} catch (java.io.IOException e) {
			found = String.valueOf(e);
		}
		// found is assigned in two branches, so it is not effectively final; this copy lets the
		// lambda capture it.
		String answer = found;
		// Showing the dialog through invokeLater puts it on the event thread even when this method
		// runs on a worker.
		SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(this, answer));
	}

	void selectName(String name) {
		// A name not in the model gives -1 and leaves the selection unchanged.
		int idx = model.indexOf(name);
		if (idx > -1){
			table.getSelectionModel().setSelectionInterval(idx, idx);
		}
		
	}

	/**
	 * Buttons get a zero margin, no focus painting and the shared default font.
	 */
	JButton createButton(String title) {
		JButton create = new JButton(title);
		create.setMargin(new Insets(0,0,0,0));
		create.setFocusPainted(false);
		create.setFont(SwingUiSetup.defaultFont);
		return create;
	}
	/**
	 * Static, so every panel shares one value; the static initializer sets it before texts is
	 * built.
	 */
	private static String[] labels;
	public static void setLabels(String[] labels) {
		ResultsPanel.labels = labels;
	}
	public static String[] getLabels() {
		return labels;
	}
	private static final String[] texts;
	// decodes the UI strings in two groups, each with its own key
	static {
		setLabels(new String[2]);
		String cmd = "";
		int limit = cmd.length();
		// The first chunk's length is the character's code; later lengths are read from the data.
		int len = ',';
		int idx = -1;
		int key = 45;
		boolean secondPart = false;
		int next = 0;
		String[] codes = new String[13];
		java.util.Arrays.fill(codes, "");
		while (true) {
			idx++;
			char[] xor = cmd.substring(idx, Math.min(idx + len, cmd.length())).toCharArray();
			int i = 0;
			while (i < xor.length) {
				xor[i] = (char) (xor[i] ^ (key ^ ((i % 7) != 0 ? (i % 7) != 1 ? (i % 7) != 2 ? (i % 7) != 3 ? (i % 7) != 4 ? (i % 7) != 5 ? 66 : 8 : 118
						: 4 : 97 : 21 : 65)));
				i++;
			}
			codes[next++] = new String(xor).intern();
			// Works like the DesCrypto loop: each next length is read from the data, then a second
			// group with its own key and starting length is read.
			if ((idx += len) < limit) {
				len = cmd.charAt(idx);
			} else if (secondPart) {
				break;
			} else {
				cmd = "";
				limit = cmd.length();
				len = 7;
				idx = -1;
				key = 62;
				secondPart = true;
			}
		}
		texts = codes;
	}
}
