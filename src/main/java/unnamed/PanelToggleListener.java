package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The main panel's connect button ({@link MainPanel}): the main window's document is disconnected
 * while its session is active, else connected to the panel's host.
 */
class PanelToggleListener implements ActionListener {
	final MainPanel owner;

	PanelToggleListener(MainPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		MainWindow2 w = AppContext.getInstance().getWindowManager().getWindows().getMainWindow();
		if (w != null && w.getCurrentDocument() != null && w.getCurrentDocument().getStatus().isActive()) {
			MainPanel.disconnect();
		} else {
			MainPanel.connectTo(owner.getOwner(), owner.getMessage());
		}
	}
}
