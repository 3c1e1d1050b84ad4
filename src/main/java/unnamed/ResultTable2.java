package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/** The selection dialog's table: one row, its title, for each document listed. */
public class ResultTable2 extends JTable {
	private static final long serialVersionUID = 1L;
	final List<DocumentRecord> records = new ArrayList<>();

	ResultTable2() {
		setModel(new AbstractTableModel() {
			private static final long serialVersionUID = 1L;

			@Override
			public int getRowCount() {
				return records.size();
			}

			@Override
			public int getColumnCount() {
				return 1;
			}

			@Override
			public Object getValueAt(int row, int column) {
				return records.get(row).getTitle();
			}
		});
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setTableHeader(null);
	}

	/** Lists the documents, in their order. */
	void setRecords(List<DocumentRecord> list) {
		records.clear();
		records.addAll(list);
		((AbstractTableModel) getModel()).fireTableDataChanged();
	}

	DocumentRecord getRecordAt(int row) {
		return row < 0 || row >= records.size() ? null : records.get(row);
	}
}
