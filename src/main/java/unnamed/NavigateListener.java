package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The row menu's item that shows the selected folder in the browser's tree, its node selected and expanded. */
class NavigateListener implements ActionListener {
	final RowPopupMenu menu;

	NavigateListener(RowPopupMenu menu) {
		this.menu = menu;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (menu.folderItem != null) {
			menu.callback.open(menu.folderItem.getPath(), true, true);
		}
	}
}
