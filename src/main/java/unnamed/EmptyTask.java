package unnamed;

/** A task of the client's start ({@link AppStartupTask}) that has nothing to do. */
class EmptyTask implements Runnable {
	final AppStartupTask owner;

	EmptyTask(AppStartupTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
	}
}
