package unnamed;

import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;

/**
 * Copies a remote folder, with all that it holds, into another folder of the same session, for the file
 * browser's tree ({@link FileTreeTransferHandler}: a folder of the browser's table dropped on a folder of the
 * tree): fetches it aside into the client's local folder ({@link FileBrowserPanel2#buildTimestampedName}),
 * sends that copy into the folder ({@link FileBrowserPanel2#createTransfer}), and once it has gone deletes
 * the copy and shows the browser's open folder again. An error is shown.
 */
class CopyTask implements Runnable {
	final FileTreeTransferHandler owner;
	final TransferManager manager;
	final RemoteEntry source;
	final FileNode target;
	/** The extension of the source's name. */
	final String type;
	final FileTree tree;

	CopyTask(FileTreeTransferHandler owner, TransferManager manager, RemoteEntry source, FileNode target, String type, FileTree tree) {
		this.owner = owner;
		this.manager = manager;
		this.source = source;
		this.target = target;
		this.type = type;
		this.tree = tree;
	}

	@Override
	public void run() {
		File local = new File(FileBrowserPanel2.buildTimestampedName(source.path), source.getName());
		try {
			fetch(source.path, local);
			tree.getListener().createTransfer(local, local.getParent(), target.path, false).addCallback((job, key) -> {
				FileUtils.deleteQuietly(local.getParentFile());
				tree.refresh(target.path);
			});
		} catch (Exception e) {
			SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(tree, e.getMessage(), "", JOptionPane.ERROR_MESSAGE));
		}
	}

	/** Fetches the remote folder, with its files and folders, to the local folder. */
	void fetch(String remote, File local) throws Exception {
		FileNode folder = manager.listDirectory(remote);
		local.mkdirs();
		for (FileEntry file : folder.files) {
			manager.currentRemote().transfer(new File(local, file.getName()).getPath(), file.path, null, 0);
		}
		for (FileNode child : folder.folders) {
			fetch(child.path, new File(local, child.getName()));
		}
	}
}
