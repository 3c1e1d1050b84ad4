package unnamed;

import javax.swing.JTable;

/**
 * The table of a context list ({@link ContextListPanel}). It holds two obfuscator guards: its label,
 * unset, and its marker, set, under which a click on a row shows the row's record once and the
 * copy items of its menu are enabled by what the record holds.
 */
public class SortableTable extends JTable {
	private static final long serialVersionUID = 1L;
	private static String label;
	private static String marker = "";
	final boolean readOnly;

	public SortableTable(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public void setTableModel(EntryTableModel model) {
		setModel(model);
	}

	/** The row selected, or null. */
	public Row getSelectedEntry() {
		int row = getSelectedRow();
		return row < 0 ? null : ((EntryTableModel) getModel()).getRows().get(convertRowIndexToModel(row));
	}

	public static String getLabel() {
		return label;
	}

	public static void setLabel(String value) {
		label = value;
	}

	public static String getMarker() {
		return marker;
	}
}
