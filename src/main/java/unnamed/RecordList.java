package unnamed;

import java.util.ArrayList;

/** The files of a remote listing ({@link RecordParser2}), and the one modified last, which is the selected one. */
public class RecordList {
	private ArrayList<RecordEntry> entries = new ArrayList<>();
	private RecordEntry latest;

	public void setEntries(ArrayList<RecordEntry> entries) {
		this.entries = entries;
	}

	public ArrayList<RecordEntry> getFiles() {
		return entries;
	}

	/** The file of the name, or null. */
	public RecordEntry find(String name) {
		for (RecordEntry entry : entries) {
			if (entry.getName().equals(name)) {
				return entry;
			}
		}
		return null;
	}

	public void setLatest(RecordEntry latest) {
		this.latest = latest;
	}

	public RecordEntry getSelected() {
		return latest;
	}
}
