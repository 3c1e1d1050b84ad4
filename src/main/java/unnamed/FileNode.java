package unnamed;

import java.util.List;

/**
 * A remote folder of the file browser, as its session lists it ({@link TransferManager}): once
 * listed, the files and folders in it. The {@code TransferManager} calls it {@code FolderNode} too:
 * one class.
 */
public class FileNode extends RemoteEntry {
	List<FileEntry> files;
	List<FileNode> folders;

	/** The name that the browser's table shows. */
	public String getDisplayName() {
		return name;
	}

	/** The folder's remote path. */
	public String getRemoteName() {
		return path;
	}

	public String getPath() {
		return path;
	}

	public String getFolderPath() {
		return path;
	}

	/** The name that the folder's record is kept under. */
	public String getKey() {
		return getFolder().getName();
	}

	/** The folder's remote path as a file, for its name and parent. */
	public java.io.File getFolder() {
		return new java.io.File(path);
	}

	/** The permissions as {@code ls -l} shows them. */
	public String getDepth() {
		return permissionText;
	}

	public void setDepth(String permissionText) {
		this.permissionText = permissionText;
	}

	/** The permission bits. */
	public int getBits() {
		return permissions;
	}

	public void setBits(int permissions) {
		this.permissions = permissions;
	}

	public void setFiles(List<FileEntry> files) {
		this.files = files;
	}

	/** Whether the folder holds no folder and no file, as last listed. */
	public boolean isLeaf() {
		return (folders == null || folders.isEmpty()) && (files == null || files.isEmpty());
	}

	public void setFolders(List<FileNode> folders) {
		this.folders = folders;
	}
}
