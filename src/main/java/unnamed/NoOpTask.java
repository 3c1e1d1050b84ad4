package unnamed;

/** The task that a context list submits as it registers: it does nothing, as its name says. */
class NoOpTask implements Runnable {
	final ContextListPanel owner;

	NoOpTask(ContextListPanel owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
	}
}
