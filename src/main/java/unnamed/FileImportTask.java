package unnamed;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

/**
 * Sends the local folders and files dropped on the file browser ({@link TableRowTransferHandler}) to the
 * remote folder: makes each folder there, at its place under the local folder that they were dropped
 * from, then queues each file to its folder ({@link FileBrowserPanel2#createTransfer}); the browser shows
 * its open folder again as each file arrives.
 */
class FileImportTask implements Runnable {
	final TransferHandler owner;
	final ArrayList<File> folders;
	final FileBrowserPanel2 browser;
	final String sourcePath;
	final String remoteFolder;
	final ArrayList<File> files;

	FileImportTask(TransferHandler owner, ArrayList<File> folders, FileBrowserPanel2 browser, String sourcePath, String remoteFolder,
			ArrayList<File> files) {
		this.owner = owner;
		this.folders = folders;
		this.browser = browser;
		this.sourcePath = sourcePath;
		this.remoteFolder = remoteFolder;
		this.files = files;
	}

	@Override
	public void run() {
		try {
			for (File folder : folders) {
				String path = remotePath(folder);
				if (!browser.getSource().exists(path)) {
					browser.getSource().makeDirectory(path);
				}
			}
			for (File file : files) {
				browser.createTransfer(file, file.getParent(), remotePath(file.getParentFile()), false)
						.addCallback((job, key) -> browser.refresh(false));
			}
		} catch (Exception e) {
			SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(browser, e.getMessage(), "", JOptionPane.ERROR_MESSAGE));
		}
		browser.refresh(false);
	}

	/** The remote path of a local folder or file under the folder that the drop came from. */
	private String remotePath(File local) {
		String relative = new File(sourcePath).toPath().relativize(local.toPath()).toString().replace(File.separatorChar, '/');
		return relative.isEmpty() ? remoteFolder : remoteFolder + "/" + relative;
	}
}
