package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The row menu's item that has the tree list the open folder again, for the selected entry ({@link FileTree#refresh}). */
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
