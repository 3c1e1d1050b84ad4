package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The row menu's item that puts the selected entry's remote path on the clipboard. */
class ItemActionListener implements ActionListener {
	final RowPopupMenu menu;
	final javax.swing.JMenuItem item;

	ItemActionListener(RowPopupMenu menu, javax.swing.JMenuItem item) {
		this.menu = menu;
		this.item = item;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Helpers.copyText(menu.isFile ? menu.fileItem.getAbsolutePath() : menu.folderItem.getPath());
	}
}
