package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/** The completion menu's check item: Keeps whether a chosen name is put in with its whole path. */
class CheckMenuItemListener implements ActionListener {
	final ViewMenu menu;
	final Flags5 flags;
	final JMenuItem item;

	CheckMenuItemListener(ViewMenu menu, Flags5 flags, JMenuItem item) {
		this.menu = menu;
		this.flags = flags;
		this.item = item;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		flags.setChecked(item.isSelected());
		AppContext.getInstance().saveSettings();
	}
}
