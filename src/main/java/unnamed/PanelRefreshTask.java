package unnamed;

/** Run as the updater dialog is first shown: reads the version file. */
class PanelRefreshTask implements Runnable {
	final LogDialog owner;

	PanelRefreshTask(LogDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.model.fetchVersionInfo();
	}
}
