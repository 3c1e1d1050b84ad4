package unnamed;

import javax.swing.SwingUtilities;

/**
 * Brings the updater dialog's message and buttons up to date (a download's progress among them)
 * each second while the dialog stands.
 */
class TaskRunner implements Runnable {
	final LogDialog owner;

	TaskRunner(LogDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.isDisplayable()) {
			SwingUtilities.invokeLater(owner::updateButtons);
			AppContext.scheduler.schedule(this, 1000);
		}
	}
}
