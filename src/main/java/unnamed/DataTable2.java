package unnamed;

import javax.swing.JTable;

/** The table of a result's entries ({@link EntryListPanel2}). Its obfuscator guard starts at 0. */
public class DataTable2 extends JTable {
	private static final long serialVersionUID = 1L;
	private static int flag;

	public void installModel(DataTableModel model) {
		setModel(model);
	}

	public static int getFlag() {
		return flag;
	}
}
