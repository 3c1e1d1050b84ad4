package unnamed;

/**
 * A server whose reachability is measured: its host name and port, whether a connection to it
 * succeeded, and how long that connection took, in milliseconds.
 */
public class ResourceEntry {

	private final String name;
	private final int version;
	private volatile boolean enabled;
	private volatile long lastModified = -1;

	public ResourceEntry(String name, int port) {
		this.name = name;
		this.version = port;
	}

	/** The host name. */
	public String getName() {
		return name;
	}

	/** The port. */
	public int getVersion() {
		return version;
	}

	/** Whether a connection succeeded. */
	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** How long the connection took, -1 before one succeeded. */
	public long getLastModified() {
		return lastModified;
	}

	public void setLastModified(long millis) {
		lastModified = millis;
	}
}
