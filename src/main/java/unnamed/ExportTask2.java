package unnamed;

import java.io.File;

/**
 * Copies a remote file into another folder of the same session, for the file browser's tree
 * ({@link FileTreeTransferHandler}: a file of the browser's table dropped on a folder of the tree), by way
 * of a copy aside, as {@link CopyTask} copies a folder.
 */
class ExportTask2 extends CopyTask {
	ExportTask2(FileTreeTransferHandler owner, TransferManager manager, FileEntry source, FileNode target, String type, FileTree tree) {
		super(owner, manager, source, target, type, tree);
	}

	/** Fetches the remote file to the local file. */
	@Override
	void fetch(String remote, File local) throws Exception {
		local.getParentFile().mkdirs();
		manager.currentRemote().transfer(local.getPath(), remote, null, 0);
	}
}
