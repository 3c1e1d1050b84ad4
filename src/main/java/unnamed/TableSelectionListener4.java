package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** Keeps the row selected in a context list, and its id, which the list selects again as it is loaded anew. */
class TableSelectionListener4 implements ListSelectionListener {
	final ContextListPanel owner;

	TableSelectionListener4(ContextListPanel owner) {
		this.owner = owner;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		int row = owner.table.getSelectedRow();
		if (!e.getValueIsAdjusting() && row > -1) {
			owner.selectedRow = owner.table.convertRowIndexToModel(row);
			owner.lastRow = owner.model.getRows().get(owner.selectedRow).getId();
		}
	}
}
