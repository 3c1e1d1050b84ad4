package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The saved servers' button that looks the selected server's host up, in the background. */
class CheckActionTwo implements ActionListener {
	final ResultsPanel owner;

	CheckActionTwo(ResultsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		AppContext.scheduler.execute(new RefreshRunnable5(owner));
	}
}
