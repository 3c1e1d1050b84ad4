package unnamed;

import java.util.List;

/**
 * Imports the local folders and files dropped on the file browser while its option is on
 * ({@link TableRowTransferHandler}): copies them aside, to a folder named after the one they came from and
 * the time, and sends that to the remote folder, with the import's log ({@link ImportLogDialog#importFiles}).
 */
class ListUpdateTask implements Runnable {
	final javax.swing.TransferHandler owner;
	final String sourcePath;
	final ImportLogDialog dialog;
	final List items;
	final String remoteFolder;

	ListUpdateTask(javax.swing.TransferHandler owner, String sourcePath, ImportLogDialog dialog, List items, String remoteFolder) {
		this.owner = owner;
		this.sourcePath = sourcePath;
		this.dialog = dialog;
		this.items = items;
		this.remoteFolder = remoteFolder;
	}

	@Override
	public void run() {
		dialog.importFiles(items, sourcePath, remoteFolder, FileBrowserPanel2.buildTimestampedName(sourcePath));
	}
}
