package unnamed;

import java.util.List;

/**
 * A remote folder of the file browser, as its session lists it ({@link TransferManager}): its name,
 * path, times, owner and permissions, and once listed the files and folders in it. The
 * {@code TransferManager} calls it {@code FolderNode} too: one class.
 */
public class FileNode {
	String name;
	String path;
	boolean selected;
	boolean link;
	long modifiedTime;
	int permissions;
	int ownerId;
	int groupId;
	String permissionText;
	List<FileEntry> files;
	List<FileNode> folders;

	public String getName() {
		return name;
	}

	/** The name that the tree shows. */
	public String getLabel() {
		return name;
	}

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

	/** The permissions as {@code ls -l} shows them. */
	public String getDepth() {
		return permissionText;
	}

	public void setDepth(String permissionText) {
		this.permissionText = permissionText;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFolderPath() {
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

	/** Milliseconds since 1970. */
	public void setModifiedTime(long modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	/** The permission bits. */
	public int getBits() {
		return permissions;
	}

	public void setBits(int permissions) {
		this.permissions = permissions;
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

	public void setFiles(List<FileEntry> files) {
		this.files = files;
	}

	public void setFolders(List<FileNode> folders) {
		this.folders = folders;
	}

	@Override
	public String toString() {
		return name;
	}
}
