package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The row menu's item that puts the selected entry's name on the clipboard. */
class SubmitListener implements ActionListener {
	final RowPopupMenu menu;

	SubmitListener(RowPopupMenu menu) {
		this.menu = menu;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Helpers.copyText(menu.isFile ? menu.fileItem.getName() : menu.folderItem.getName());
	}
}
