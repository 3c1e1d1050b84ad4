package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The row menu's choice that marks the file ({@link Flags5#getHistory}); {@link RemoveFileListener} takes the mark away. */
class AddFileListener implements ActionListener {
	final RowPopupMenu menu;

	AddFileListener(RowPopupMenu menu) {
		this.menu = menu;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String name = Helpers.normalizeName(menu.fileItem.getFile().getName());
		if (!menu.settings.getHistory().contains(name)) {
			menu.settings.getHistory().add(name);
		}
		AppContext.getInstance().saveSettings();
		menu.table.session.refresh(true);
	}
}
