package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The main panel's refresh button ({@link MainPanel}): the document's saved session is opened again in the quick-connect box. */
class ActionForwarder5 implements ActionListener {
	final MainPanel owner;

	ActionForwarder5(MainPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		MainPanel.showServer(owner.getOwner(), owner.getMessage());
	}
}
