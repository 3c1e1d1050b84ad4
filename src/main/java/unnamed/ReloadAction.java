package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The saved session menu's item: lists every saved session again. */
class ReloadAction implements ActionListener {
	final NodePopupMenu owner;

	ReloadAction(NodePopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.session.owner.registerForUpdates();
	}
}
