package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The row menu's item that lists the open folder again. */
class ComponentRefreshListener implements ActionListener {
	final RowPopupMenu menu;

	ComponentRefreshListener(RowPopupMenu menu) {
		this.menu = menu;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		menu.table.session.refresh(false);
	}
}
