package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/** The completion menu's check item: Keeps whether the command bar is emptied once its command runs. */
class CheckBoxMenuAction implements ActionListener {
	final ViewMenu menu;
	final Flags5 flags;
	final JMenuItem item;

	CheckBoxMenuAction(ViewMenu menu, Flags5 flags, JMenuItem item) {
		this.menu = menu;
		this.flags = flags;
		this.item = item;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		flags.setCancelled(item.isSelected());
		AppContext.getInstance().saveSettings();
	}
}
