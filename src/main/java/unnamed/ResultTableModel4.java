package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/** The rows of the file browser's open folder ({@link DataTable}): its folders ({@link FileNode}), then its files ({@link FileEntry}), by name, size and permissions. */
public class ResultTableModel4 extends AbstractTableModel {
	private static final long serialVersionUID = 1L;
	private final List<Object> rows = new ArrayList<Object>();

	void setRows(List<?> rows) {
		this.rows.clear();
		this.rows.addAll(rows);
		fireTableDataChanged();
	}

	public Object getRow(int row) {
		return rows.get(row);
	}

	@Override
	public int getRowCount() {
		return rows.size();
	}

	@Override
	public int getColumnCount() {
		return 3;
	}

	@Override
	public String getColumnName(int column) {
		return "";
	}

	@Override
	public Object getValueAt(int row, int column) {
		Object record = rows.get(row);
		if (record instanceof FileEntry) {
			FileEntry file = (FileEntry) record;
			return column == 0 ? file.getFileName() : column == 1 ? (Object) file.size : file.permissionText;
		}
		FileNode folder = (FileNode) record;
		return column == 0 ? folder.getDisplayName() : column == 1 ? "" : folder.permissionText;
	}
}
