package unnamed;

import javax.swing.JTable;

/** The table of an {@link ItemTableModel}'s items. Written from {@link RowDoubleClickListener}. */
public class RecordTable extends JTable {
	private static final long serialVersionUID = 1L;

	public RecordTable(ItemTableModel model) {
		super(model);
	}
}
