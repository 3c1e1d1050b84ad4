package unnamed;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The picker of a selection dialog ({@code SelectionDialog}): its documents by title, in a table
 * ({@link ResultTable2}), and a button that renames the one selected ({@link TreeSelectionListener2}).
 * Nothing of the tree gives it documents ({@link #setItems}). Its obfuscator guard starts at 0: the
 * file picker of {@link DialogListener} then starts in the folder last chosen.
 */
public class ItemPanel2 extends JPanel {
	private static final long serialVersionUID = 1L;
	private static int mode;
	private final List<DocumentRecord> items = new ArrayList<>();
	private final ResultTable2 table = new ResultTable2();

	public ItemPanel2() {
		super(new BorderLayout());
		add(new JScrollPane(table), BorderLayout.CENTER);
		JButton edit = new JButton("");
		edit.setName("edit");
		edit.addActionListener(new TreeSelectionListener2(this));
		add(edit, BorderLayout.SOUTH);
	}

	public static int getMode() {
		return mode;
	}

	public static void setMode(int value) {
		mode = value;
	}

	public void setItems(List<DocumentRecord> list) {
		items.clear();
		items.addAll(list);
		refresh();
	}

	/** Lists the documents again, ordered by title. */
	public void refresh() {
		items.sort(new CollatorComparator2());
		table.setRecords(items);
	}

	public ResultTable2 getTable() {
		return table;
	}

	public DocumentRecord getSelectedItem() {
		return table.getRecordAt(table.getSelectedRow());
	}

	/** Asks for the document's new title, and lists it under that. */
	public void editItem(DocumentRecord item) {
		String title = JOptionPane.showInputDialog(this, "", item.getTitle());
		if (title != null) {
			item.title = title;
			refresh();
		}
	}
}
