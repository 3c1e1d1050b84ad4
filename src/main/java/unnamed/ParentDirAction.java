package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The row menu's item that opens the folder that holds the open folder. */
class ParentDirAction implements ActionListener {
	final RowPopupMenu menu;

	ParentDirAction(RowPopupMenu menu) {
		this.menu = menu;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		FileBrowserPanel2 browser = menu.table.session;
		browser.loadPathAsync(FileBrowserPanel2.parentOf(browser.currentPath), true, true);
	}
}
