package unnamed;

import java.io.File;

import org.apache.commons.io.FileUtils;

/**
 * Ends an import ({@link ImportLogDialog#importFiles}) once its upload has ended: the log says where
 * it went (or the error), the copy on its way is deleted, the browser shows the folder again, and the
 * dialog goes a moment later ({@link SplashHider}).
 */
class ImportCompletedListener implements TransferCallback {
	final ImportLogDialog dialog;
	final String outputRoot;
	final String remoteFolder;
	final File copy;
	final TransferManager source;
	final DownloadJob job;

	ImportCompletedListener(ImportLogDialog dialog, String outputRoot, String remoteFolder, File copy, TransferManager source,
			DownloadJob job) {
		this.dialog = dialog;
		this.outputRoot = outputRoot;
		this.remoteFolder = remoteFolder;
		this.copy = copy;
		this.source = source;
		this.job = job;
	}

	@Override
	public void onComplete(DownloadJob ended, String key) {
		LogAppender last = new LogAppender(dialog, job.error == null ? key : String.valueOf(job.error));
		javax.swing.SwingUtilities.invokeLater(last);
		FileUtils.deleteQuietly(copy);
		if (source.getObserver() != null) {
			source.getObserver().updateTree(Helpers.toPath(remoteFolder), false, false);
		}
		new Thread(new SplashHider(last)).start();
	}
}
