package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/** A click on a row of the popup's table takes its item. */
class RowSelectionMouseListener extends MouseAdapter {
	final AutoCompleteDialog owner;

	RowSelectionMouseListener(AutoCompleteDialog owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (!SwingUtilities.isLeftMouseButton(e)) {
			return;
		}
		owner.lastClickTime = System.currentTimeMillis();
		int row = owner.table.rowAtPoint(e.getPoint());
		if (row > -1) {
			owner.openItem((ListItem) owner.model.getValueAt(owner.table.convertRowIndexToModel(row), 0));
		}
	}
}
