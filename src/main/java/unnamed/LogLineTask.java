package unnamed;

/** Adds a line to the dialog's log, on the event thread, keeping the log short. */
class LogLineTask implements Runnable {
	final DownloadLogDialog dialog;
	final String line;

	LogLineTask(DownloadLogDialog dialog, String line) {
		this.dialog = dialog;
		this.line = line;
	}

	@Override
	public void run() {
		dialog.logArea.append(line + "\n");
		dialog.trimLog(dialog.logArea);
	}
}
