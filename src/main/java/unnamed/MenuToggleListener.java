package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The row menu's box that turns the client's option on or off, and marks its settings changed with it. */
class MenuToggleListener implements ActionListener {
	final RowPopupMenu menu;
	final javax.swing.JCheckBoxMenuItem item;

	MenuToggleListener(RowPopupMenu menu, javax.swing.JCheckBoxMenuItem item) {
		this.menu = menu;
		this.item = item;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		AppContext.getInstance().getOptions().setEnabled(item.isSelected());
		AppContext.getInstance().getSettings().setModified(item.isSelected());
		AppContext.getInstance().saveSettings();
	}
}
