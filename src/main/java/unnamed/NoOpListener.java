package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The saved session menu's item: the item that is never shown does nothing. */
class NoOpListener implements ActionListener {
	final NodePopupMenu owner;

	NoOpListener(NodePopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
	}
}
