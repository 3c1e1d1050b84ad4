package unnamed;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * The rows of a list of hosts whose probes are drawn ({@link ItemRecord}, each with its
 * {@link DataSource}): five columns of the same record, which {@link FileCellRenderer} shows as its
 * place, name, delay, probes and location; and the name of the host chosen
 * ({@link RowDoubleClickListener2}). Its table is {@link ModelTable}, in {@link EntryListPanel}.
 */
public class EntryListModel extends AbstractTableModel {
	private static final long serialVersionUID = 1L;
	final ArrayList<ItemRecord> entries;
	private String currentName = "";

	EntryListModel(ArrayList<ItemRecord> entries) {
		this.entries = entries;
	}

	ItemRecord getEntry(int row) {
		return entries.get(row);
	}

	String getCurrentName() {
		return currentName;
	}

	void setCurrentName(String currentName) {
		this.currentName = currentName;
	}

	@Override
	public int getRowCount() {
		return entries.size();
	}

	@Override
	public int getColumnCount() {
		return 5;
	}

	/** The columns' titles are the program's texts: blank. */
	@Override
	public String getColumnName(int column) {
		return "";
	}

	@Override
	public Class<?> getColumnClass(int column) {
		return ItemRecord.class;
	}

	@Override
	public Object getValueAt(int row, int column) {
		return entries.get(row);
	}
}
