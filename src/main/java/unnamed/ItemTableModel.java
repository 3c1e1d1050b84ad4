package unnamed;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * The rows of a table of a saved session's items ({@link ItemRecord2}), one column of their names;
 * a row double clicked goes to the session's item list ({@link RowDoubleClickListener}). Written
 * from that listener; nothing of the tree makes one.
 */
public class ItemTableModel extends AbstractTableModel {
	private static final long serialVersionUID = 1L;
	final ArrayList<ItemRecord2> rows;

	public ItemTableModel(ArrayList<ItemRecord2> rows) {
		this.rows = rows;
	}

	ItemRecord2 rowAt(int row) {
		return rows.get(row);
	}

	@Override
	public int getRowCount() {
		return rows.size();
	}

	@Override
	public int getColumnCount() {
		return 1;
	}

	@Override
	public Object getValueAt(int row, int column) {
		return rows.get(row).getName();
	}
}
