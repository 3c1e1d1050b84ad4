package unnamed;

/** Logs where the file that the dialog's command made has been fetched to, or why it was not. */
class ResultCallback2 implements TransferCallback {
	final DownloadLogDialog dialog;
	final TransferManager source;
	final String localPath;
	final String repositoryDir;

	ResultCallback2(DownloadLogDialog dialog, TransferManager source, String localPath, String repositoryDir) {
		this.dialog = dialog;
		this.source = source;
		this.localPath = localPath;
		this.repositoryDir = repositoryDir;
	}

	@Override
	public void onComplete(DownloadJob job, String key) {
		dialog.appendLog(job.error == null ? localPath : String.valueOf(job.error));
	}
}
