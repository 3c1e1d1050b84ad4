package unnamed;

/** Adds text to the log window's area, on the event thread. */
class AppendTextTask implements Runnable {
	final LogWindow owner;
	final String text;

	AppendTextTask(LogWindow owner, String text) {
		this.owner = owner;
		this.text = text;
	}

	@Override
	public void run() {
		owner.appendText(text);
	}
}
