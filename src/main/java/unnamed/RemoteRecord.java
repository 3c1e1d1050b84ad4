package unnamed;

/** The name that a folder of saved sessions is shown under, kept among the store's records ({@link ProfileStore}). */
public class RemoteRecord {
	private final ProfileStore store;
	private String name;
	private long modified;

	RemoteRecord(ProfileStore store, String name) {
		this.store = store;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return name;
	}

	/** When the name was last changed. */
	public void setModified(long modified) {
		this.modified = modified;
	}

	public void save() throws Exception {
		store.saveRecords();
	}
}
