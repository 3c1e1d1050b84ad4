package unnamed;

/** Run once the updater dialog is made: its expiry check ({@code LogDialog.checkExpiry}). */
class StartupCheckTask implements Runnable {
	final LogDialog owner;

	StartupCheckTask(LogDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.checkExpiry();
	}
}
