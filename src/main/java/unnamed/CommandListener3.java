package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** A history panel's button: opens the panel's saved session in a new terminal tab of the main window. */
class CommandListener3 implements ActionListener {
	final HistoryPanel owner;

	CommandListener3(HistoryPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ProfileSettings2 profile = AppContext.getInstance().getProfiles().getProfile(owner.selectedName);
		AppContext.getInstance().getMainWindow().createMwFor(owner.selectedName, profile);
	}
}
