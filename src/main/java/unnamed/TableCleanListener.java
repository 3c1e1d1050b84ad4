package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

/** Empties a context list's table, as read from its session's state. */
class TableCleanListener implements ActionListener {
	final ContextListPanel owner;
	final SessionController host;

	TableCleanListener(ContextListPanel owner, SessionController host) {
		this.owner = owner;
		this.host = host;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.lastRow = -1;
		owner.load(new ArrayList<>(), host.getState());
	}
}
