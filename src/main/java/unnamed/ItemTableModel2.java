package unnamed;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/** The rows of a filtered list: one column, whose value is the {@link ListItem} itself. */
public class ItemTableModel2 extends AbstractTableModel {
	private static final long serialVersionUID = 1L;
	final ArrayList<ListItem> rows = new ArrayList<>();

	public void clear() {
		rows.clear();
	}

	public void addRow(ListItem item) {
		rows.add(item);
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
		return rows.get(row);
	}
}
