package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A double click on a saved server's row opens it to edit. */
class TableClickListener extends MouseAdapter {
	final ResultTable3 table;

	TableClickListener(ResultTable3 table) {
		this.table = table;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (e.getClickCount() == 2 && table.getSelectedRow() > -1) {
			table.openSelected();
		}
	}
}
