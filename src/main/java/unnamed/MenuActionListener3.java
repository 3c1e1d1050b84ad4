package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The main panel's licence link ({@link MainPanel#setBusy}): the chooser closes and the licence dialog opens. */
class MenuActionListener3 implements ActionListener {
	final MainPanel owner;

	MenuActionListener3(MainPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		MainPanel.window.setVisible(false);
		AppContext.getInstance().showLicenseDialog();
	}
}
