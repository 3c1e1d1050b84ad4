package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/** The rows of the saved servers' table ({@link ResultTable3}): a server a row, in one column. */
public class RowIndex extends AbstractTableModel {
	private static final long serialVersionUID = 1L;

	private final ArrayList<ServerConfig> entries = new ArrayList<>();

	public void setEntries(List<ServerConfig> servers) {
		entries.clear();
		entries.addAll(servers);
		fireTableDataChanged();
	}

	public ServerConfig getRow(int row) {
		return entries.get(row);
	}

	/** The row of the server of the name, or -1. */
	public int indexOf(String name) {
		for (int row = 0; row < entries.size(); row++) {
			if (entries.get(row).getName().equals(name)) {
				return row;
			}
		}
		return -1;
	}

	@Override
	public int getRowCount() {
		return entries.size();
	}

	@Override
	public int getColumnCount() {
		return 1;
	}

	@Override
	public Object getValueAt(int row, int column) {
		return entries.get(row);
	}
}
