/*
 * On each action event, submits a new ClientRefreshTask, which receives this listener, to the
 * shared AppContext.worker.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContextTaskListener implements ActionListener {
	final OptionsDialog host;

	ContextTaskListener(OptionsDialog host) {
		this.host = host;
	}

	@Override
	public void actionPerformed(ActionEvent a) {
		AppContext.worker.submit(new ClientRefreshTask(this));
	}
}
