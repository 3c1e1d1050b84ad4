package unnamed;

/** A remote file of the file browser, as its session lists it ({@link TransferManager}): its name, path, size, times, owner and permissions. */
public class FileEntry {
	String name;
	String path;
	boolean selected;
	boolean link;
	long size;
	long modifiedTime;
	int permissions;
	int ownerId;
	int groupId;
	String permissionText;

	public String getName() {
		return name;
	}

	/** The name that the tree shows. */
	public String getLabel() {
		return name;
	}

	/** The name that the browser's table shows. */
	public String getFileName() {
		return name;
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

	public void setName(String name) {
		this.name = name;
	}

	/** The file's remote path. */
	public String getAbsolutePath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setLink(boolean link) {
		this.link = link;
	}

	public void setSize(long size) {
		this.size = size;
	}

	/** Milliseconds since 1970. */
	public void setModifiedTime(long modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	public void setPermissions(int permissions) {
		this.permissions = permissions;
	}

	public void setOwnerId(int ownerId) {
		this.ownerId = ownerId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public void setPermissionText(String permissionText) {
		this.permissionText = permissionText;
	}

	@Override
	public String toString() {
		return name;
	}
}
