package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The completion menu's choice of how many minutes a folder's listing is kept. */
class IndexedActionListener implements ActionListener {
	final ViewMenu menu;
	final Flags5 flags;
	final int index;

	IndexedActionListener(ViewMenu menu, Flags5 flags, int index) {
		this.menu = menu;
		this.flags = flags;
		this.index = index;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		flags.setIndex(index);
		AppContext.getInstance().saveSettings();
	}
}
