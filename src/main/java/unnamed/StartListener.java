package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The main panel's start button ({@link MainPanel}): the chooser closes and the panel's session
 * goes to a main window of its own ({@link MainPanel#moveServer}).
 */
class StartListener implements ActionListener {
	final MainPanel owner;
	final ChooserDialog chooser;

	StartListener(MainPanel owner, ChooserDialog chooser) {
		this.owner = owner;
		this.chooser = chooser;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		chooser.setVisible(false);
		MainPanel.moveServer(owner.getMessage());
	}
}
