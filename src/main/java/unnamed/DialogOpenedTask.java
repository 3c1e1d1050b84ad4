package unnamed;

/** Starts the dialog's work once it is shown ({@link DownloadLogDialog#download}). */
class DialogOpenedTask implements Runnable {
	final DownloadLogDialog dialog;

	DialogOpenedTask(DownloadLogDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.download();
	}
}
