package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The row menu's item that selects every row of the open folder. */
class RowSelectionListener implements ActionListener {
	final RowPopupMenu menu;

	RowSelectionListener(RowPopupMenu menu) {
		this.menu = menu;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		menu.table.selectAll();
	}
}
