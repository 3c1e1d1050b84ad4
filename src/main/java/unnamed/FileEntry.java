package unnamed;

/** A remote file of the file browser, as its session lists it ({@link TransferManager}), with its size. */
public class FileEntry extends RemoteEntry {
	long size;
	/** What a saved session's file opens as ({@link ProfileSettings2#defaultInterval}, {@link ProfileSettings2#fallbackCode}). */
	int type;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/** The name that the browser's table shows. */
	public String getFileName() {
		return name;
	}

	/** The file's remote path. */
	public String getAbsolutePath() {
		return path;
	}

	/** The file's remote path as a file, for its name and folder. */
	public java.io.File getFile() {
		return new java.io.File(path);
	}

	/** The permission bits. */
	public int getDepth() {
		return permissions;
	}

	public void setDepth(int permissions) {
		this.permissions = permissions;
	}

	/** The permissions as {@code ls -l} shows them. */
	public String getExtension() {
		return permissionText;
	}

	public void setExtension(String permissionText) {
		this.permissionText = permissionText;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}
}
