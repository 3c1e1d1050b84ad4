package unnamed;

/** Appends a message to the updater dialog's log, on the event thread, where the dialog shows one. */
class AppendLogTask implements Runnable {
	final LogDialog owner;
	final String message;

	AppendLogTask(LogDialog owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		if (owner.logArea != null) {
			owner.appendText(message);
		}
	}
}
