package unnamed;

/** The dialog's command has ended well: the browser shows its folder again, with what the command made. */
class TransferCompletedTask implements Runnable {
	final DownloadLogDialog dialog;

	TransferCompletedTask(DownloadLogDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		String folder = dialog.project.currentPath;
		if (folder != null) {
			dialog.project.updateTree(Helpers.toPath(folder), false, false);
		}
	}
}
