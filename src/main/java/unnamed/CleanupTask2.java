package unnamed;

/**
 * A task of the client's start: removes what an earlier update left in the updater's folder,
 * unless an update is being installed (its lock file stands).
 */
class CleanupTask2 implements Runnable {
	final AppStartupTask owner;

	CleanupTask2(AppStartupTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (!Updater2.lockFileExists()) {
			Updater2.clearDirectory();
		}
	}
}
