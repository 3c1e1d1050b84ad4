package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/** A press on a result's entries selects the row under the pointer; the right button shows the menu there. */
class TablePopupListener extends MouseAdapter {
	final EntryListPanel2 owner;
	final JPopupMenu menu;

	TablePopupListener(EntryListPanel2 owner, JPopupMenu menu) {
		this.owner = owner;
		this.menu = menu;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		int row = owner.table.rowAtPoint(e.getPoint());
		if (row > -1) {
			owner.table.getSelectionModel().setSelectionInterval(row, row);
			owner.selectedRow = row;
			owner.selectedColumn = owner.table.columnAtPoint(e.getPoint());
		}
		if (e.getButton() == MouseEvent.BUTTON3) {
			menu.show(owner.table, e.getX(), e.getY());
		}
	}
}
