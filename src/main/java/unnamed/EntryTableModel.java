package unnamed;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * The rows of a context list ({@link ContextListPanel}): name, label, count, size, score and the
 * record's description, never edited; the state they were read from is kept with them. The sort
 * keys and the column names are hidden strings, blank.
 */
public class EntryTableModel extends AbstractTableModel {
	private static final long serialVersionUID = 1L;
	public static final String KEY_NAME = "", KEY_TITLE = "", KEY_LABEL = "", KEY_COUNT = "", KEY_SIZE = "",
			KEY_SCORE = "", KEY_DESCRIPTION = "";
	final boolean readOnly;
	private final ArrayList<Row> rows = new ArrayList<>();
	private DataSource state;

	public EntryTableModel(boolean readOnly) {
		this.readOnly = readOnly;
	}

	/** Shows these rows instead, read from the state. */
	public void replaceRows(ArrayList<Row> list, DataSource state) {
		this.state = state;
		rows.clear();
		rows.addAll(list);
		fireTableDataChanged();
	}

	public ArrayList<Row> getRows() {
		return rows;
	}

	/** The rows, as the entries of the list. */
	public ArrayList<Row> getEntries() {
		return rows;
	}

	public DataSource getState() {
		return state;
	}

	/** The index of the row of that id, or -1. */
	public int indexOfRow(int id) {
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).getId() == id) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getRowCount() {
		return rows.size();
	}

	@Override
	public int getColumnCount() {
		return 6;
	}

	@Override
	public String getColumnName(int column) {
		return "";
	}

	@Override
	public Object getValueAt(int row, int column) {
		Row r = rows.get(row);
		switch (column) {
		case 0:
			return r.getName();
		case 1:
			return r.getLabel();
		case 2:
			return r.getCount();
		case 3:
			return r.getSize();
		case 4:
			return r.getScore();
		default:
			return r.getConfig() == null ? "" : r.getConfig().getDescription();
		}
	}
}
