package unnamed;

/** Opens the spare channels again once the file browser's session has changed (its old ones went with it). */
class RetryTask implements Runnable {
	final TransferManager owner;

	RetryTask(TransferManager owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		new RepeatingTask(owner).run();
	}
}
