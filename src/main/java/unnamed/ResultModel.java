package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/** The rows of the key bindings page ({@link ItemSlotPanel}): a binding's keys and its command's description, in the commands' order. */
public class ResultModel extends AbstractTableModel {
	private static final long serialVersionUID = 1L;

	private final List<KeyBinding> rows = new ArrayList<>();

	void setBindings(Collection<KeyBinding> bindings) {
		rows.clear();
		rows.addAll(bindings);
		rows.sort(Comparator.comparingInt(KeyBinding::getCommandId));
		fireTableDataChanged();
	}

	KeyBinding getRow(int row) {
		return rows.get(row);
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
	public Class<?> getColumnClass(int column) {
		return column == 0 ? KeyBinding.class : String.class;
	}

	@Override
	public Object getValueAt(int row, int column) {
		KeyBinding binding = rows.get(row);
		return column == 0 ? binding : binding.getDescription();
	}
}
