package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The updater dialog's update button, on while an update is there: downloads and installs it on
 * the client's scheduler, logging into the dialog.
 */
class DispatchListener2 implements ActionListener {
	final LogDialog owner;
	final Updater2 model;

	DispatchListener2(LogDialog owner, Updater2 model) {
		this.owner = owner;
		this.model = model;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		AppContext.scheduler.execute(() -> model.runUpdate(owner::log, owner));
	}
}
