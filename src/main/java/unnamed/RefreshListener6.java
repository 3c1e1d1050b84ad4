package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The row menu's item that lists the selected entry's folder again, in the tree and the table. */
class RefreshListener6 implements ActionListener {
	final RowPopupMenu menu;

	RefreshListener6(RowPopupMenu menu) {
		this.menu = menu;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		menu.callback.refresh(menu.isFile ? menu.fileItem.getAbsolutePath() : menu.folderItem.getPath());
	}
}
