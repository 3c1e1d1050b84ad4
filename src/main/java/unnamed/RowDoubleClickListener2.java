package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on a host list's table ({@link ModelTable}): a right click selects its row; a double click
 * makes the row's host the one chosen ({@link EntryListModel#setCurrentName}).
 */
class RowDoubleClickListener2 extends MouseAdapter {
	final ModelTable table;
	final EntryListModel rowModel;
	final EntryListPanel callback;

	RowDoubleClickListener2(ModelTable table, EntryListModel rowModel, EntryListPanel panel) {
		this.table = table;
		this.rowModel = rowModel;
		this.callback = panel;
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		int row = table.rowAtPoint(event.getPoint());
		if (event.getButton() == MouseEvent.BUTTON3 && row > -1 && !table.isRowSelected(row)) {
			table.getSelectionModel().setSelectionInterval(row, row);
		}
		if (event.getButton() == MouseEvent.BUTTON1 && event.getClickCount() == 2 && row > -1) {
			rowModel.setCurrentName(rowModel.getEntry(row).getName());
			table.repaint();
		}
	}
}
