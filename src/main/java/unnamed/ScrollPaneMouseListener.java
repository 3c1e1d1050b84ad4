package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/** A click beside the rows of a list's table clears the selection. */
class ScrollPaneMouseListener extends MouseAdapter {
	final JTable table;

	ScrollPaneMouseListener(ContextListPanel owner) {
		this.table = owner.table;
	}

	ScrollPaneMouseListener(EntryListPanel2 owner) {
		this.table = owner.table;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		table.clearSelection();
	}
}
