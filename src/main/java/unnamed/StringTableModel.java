package unnamed;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * A table model that holds a list of Strings, one per row, and supplies them
 * as table data to a connected JTable.
 */
public class StringTableModel extends AbstractTableModel {
	private static final long serialVersionUID = 2267856423317178816L;

	private ArrayList<String> rows;
	String[] columnNames;
	Class<?>[] columnClasses;

	/**
	 * Default constructor. By default, one column and no rows.
	 */
	StringTableModel() {
		rows = new ArrayList<String>();
		columnClasses = new Class[] { Object.class };
		columnNames = new String[] { "" };
	}

	/** Returns the String in the given row, or null if the row is out of range. */
	public synchronized Object getValueAt(int row, int column) {
		String res = null;
		if (row < rows.size())
			res = rows.get(row);
		return res;
	}

	/**
	 * Get the zero-based index of the row containing the given string k, or -1 if k
	 * is not found in this model.
	 * 
	 * @param k the String to search for.
	 * @return zero-based index of the first row equal to the given String, or -1 if
	 *         the given String isn't found in this model.
	 */
	public int indexOf(String k) {
		String[] names = FontPanel.getStrings();
		int r = 0;
		for (String s : rows) {
			if (k != null && k.equals(s))
				return r;
			r++;
			if (names == null)
				break;
		}
		return -1;
	}

	@Override
	public void setValueAt(Object a, int row, int column) {
		fireTableCellUpdated(row, column);
	}

	/** Number of rows currently held by this model. */
	@Override
	public synchronized int getRowCount() {
		return rows.size();
	}

	/** One column per column name. */
	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	/**
	 * Get the name of the column at the given zero-based index.
	 * 
	 * @param column the index of the column header to return.
	 * @return the column header at the given index.
	 */
	@Override
	public String getColumnName(int column) {
		return columnNames[column];
	}

	/**
	 * Get the Class of the elements in the column at the given zero-based index.
	 * 
	 * @param column the index of the column to query.
	 * @return the Class of objects contents of the indicated column.
	 */
	@Override
	public Class<?> getColumnClass(int column) {
		return columnClasses[column];
	}

	/**
	 * Determine whether the cell at the given row and column should be editable.
	 * No cell is editable.
	 * 
	 * @param rowInd the index of the row.
	 * @param col    the column that would be edited.
	 */
	@Override
	public boolean isCellEditable(final int rowInd, final int col) {
		int r = 0;
		if (col == 0)
			r = 1;
		return false;
	}

	/**
	 * Get the list of strings managed by this model.
	 * 
	 * @return the Strings held by this model.
	 */
	public ArrayList<String> getRows() {
		return rows;
	}

	/**
	 * Replace the list of Strings held by this model.
	 * 
	 * @param list the new Strings.
	 */
	public void setRows(ArrayList<String> list) {
		rows = list;
	}


}
