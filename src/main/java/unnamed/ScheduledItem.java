package unnamed;

/** A remote file or folder that a long task (a deletion, a change of permissions) goes through: its path, size and permissions. */
public class ScheduledItem {
	final String path;
	final long size;
	final int permissions;
	final boolean directory;

	public ScheduledItem(String path, long size, int permissions, boolean directory) {
		this.path = path;
		this.size = size;
		this.permissions = permissions;
		this.directory = directory;
	}

	public String getPath() {
		return path;
	}

	public String getName() {
		return path;
	}

	/** Whether it is a folder. */
	public boolean isEnabled() {
		return directory;
	}

	/** The permission bits. */
	public int getCount() {
		return permissions;
	}

	public boolean isDirectory() {
		return directory;
	}
}
