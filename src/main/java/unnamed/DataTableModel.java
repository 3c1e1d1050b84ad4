package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/** A result's items ({@link ItemProperties}): their titles and descriptions, in two columns whose names are blank. */
public class DataTableModel extends AbstractTableModel {
	private static final long serialVersionUID = 1L;
	private final ArrayList<ItemProperties> rows = new ArrayList<>();

	public ArrayList<ItemProperties> getRows() {
		return rows;
	}

	public ArrayList<ItemProperties> getItems() {
		return rows;
	}

	/** Holds these items instead; its caller tells the table. */
	public void setRows(List<ItemProperties> items) {
		rows.clear();
		rows.addAll(items);
	}

	/** The index of the first item of that description, or -1. */
	public int indexOfName(String description) {
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).getDescription().equals(description)) {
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
		return 2;
	}

	@Override
	public String getColumnName(int column) {
		return "";
	}

	@Override
	public Object getValueAt(int row, int column) {
		return column == 0 ? rows.get(row).getTitle() : rows.get(row).getDescription();
	}
}
