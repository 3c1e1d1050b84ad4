package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The updater dialog's check button: reads the version file again, on the client's scheduler. */
class StartButtonListener implements ActionListener {
	final LogDialog owner;
	final Updater2 model;

	StartButtonListener(LogDialog owner, Updater2 model) {
		this.owner = owner;
		this.model = model;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		AppContext.scheduler.execute(model::fetchVersionInfo);
	}
}
