package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The row menu's open item: a folder opens in the browser, as a double click opens it. */
class OpenListener implements ActionListener {
	final RowPopupMenu menu;

	OpenListener(RowPopupMenu menu) {
		this.menu = menu;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (menu.folderItem != null) {
			menu.callback.open(menu.folderItem.getPath(), true, true);
			menu.table.session.select(menu.folderItem.getPath(), true);
		}
	}
}
