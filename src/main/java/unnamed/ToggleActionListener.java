package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The row menu's item that marks the file, or takes its mark away ({@link Flags5#getHistory}). */
class ToggleActionListener implements ActionListener {
	final RowPopupMenu menu;

	ToggleActionListener(RowPopupMenu menu) {
		this.menu = menu;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String name = Helpers.normalizeName(menu.fileItem.getFile().getName());
		if (!menu.settings.getHistory().remove(name)) {
			menu.settings.getHistory().add(name);
		}
		AppContext.getInstance().saveSettings();
		menu.table.session.refresh(false);
	}
}
