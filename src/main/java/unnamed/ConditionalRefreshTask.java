package unnamed;

/** A task of the client's start: brings the client's views up to date once its main window is made. */
class ConditionalRefreshTask implements Runnable {
	final AppStartupTask owner;

	ConditionalRefreshTask(AppStartupTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.app.mainFrame != null) {
			owner.app.refresh();
		}
	}
}
