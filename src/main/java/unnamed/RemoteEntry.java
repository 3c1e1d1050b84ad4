package unnamed;

/**
 * What the file browser's session lists of a remote folder or file ({@link FileNode},
 * {@link FileEntry}): its name, path, times, owner and permissions.
 */
public abstract class RemoteEntry {
	String name;
	String path;
	boolean selected;
	boolean link;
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

	public void setName(String name) {
		this.name = name;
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
