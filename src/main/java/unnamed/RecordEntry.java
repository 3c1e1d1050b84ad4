package unnamed;

/**
 * A file of a remote listing that the server monitor reads ({@link RecordParser2}): its name, size
 * and modification time. {@link PropertyEntry} named it {@code FileInfo}: one class.
 */
public class RecordEntry {
	String name;
	long size;
	long modified;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setModified(long modified) {
		this.modified = modified;
	}
}
