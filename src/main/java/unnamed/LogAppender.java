package unnamed;

/** Adds a line to the import dialog's log ({@link ImportLogDialog#appendLog}), on the event thread, keeping the log short. */
class LogAppender implements Runnable {
	final ImportLogDialog console;
	final String line;

	LogAppender(ImportLogDialog console, String line) {
		this.console = console;
		this.line = line;
	}

	@Override
	public void run() {
		console.logArea.append(line + "\n");
		console.trimLog(console.logArea);
	}
}
