package unnamed;

import java.io.File;
import java.util.ArrayList;

/** Sends the local folders and files dropped on the file browser's table itself, as {@link FileImportTask} does. */
class FileTransferTask extends FileImportTask {
	FileTransferTask(TableRowTransferHandler owner, ArrayList<File> folders, FileBrowserPanel2 browser, String sourcePath,
			String remoteFolder, ArrayList<File> files) {
		super(owner, folders, browser, sourcePath, remoteFolder, files);
	}
}
