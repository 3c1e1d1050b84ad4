package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The main panel's remove button ({@link MainPanel}): the panel's session is deleted ({@link MainPanel#deleteServer}). */
class RemoveActionListener implements ActionListener {
	final MainPanel owner;

	RemoveActionListener(MainPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		MainPanel.deleteServer(owner.getMessage());
	}
}
