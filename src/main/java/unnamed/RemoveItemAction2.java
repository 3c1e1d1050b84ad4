package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

/** The button of a host in the quick-connect box's history: the host leaves the history, which is saved. */
class RemoveItemAction2 implements ActionListener {
	final SearchBox owner;
	final RecentList list;
	final String name;
	final JPopupMenu popup;
	final NamedPanel panel;

	RemoveItemAction2(SearchBox owner, RecentList list, String name, JPopupMenu popup, NamedPanel panel) {
		this.owner = owner;
		this.list = list;
		this.name = name;
		this.popup = popup;
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		list.remove(name);
		popup.remove(panel);
		owner.entries.remove(panel);
		owner.refreshCache();
		popup.pack();
		if (list.size() == 0) {
			popup.setVisible(false);
		}
	}
}
