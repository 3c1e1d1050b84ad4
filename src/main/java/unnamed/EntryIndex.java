package unnamed;

import java.util.HashMap;

/**
 * The client's quick commands by id ({@link AppContext#getIndexer}), built again from the folders
 * that its settings keep when a command moves to another folder ({@link NodeListPanel#moveNode}).
 * No file of the build looks a command up in it yet.
 */
public class EntryIndex {
	private final HashMap<String, TaggedDocument> entries = new HashMap<>();

	public synchronized void reindex() {
		entries.clear();
		for (ItemList3 folder : AppContext.getInstance().getSettings().getCategories()) {
			for (TaggedDocument entry : folder.getItems()) {
				entries.put(entry.getId(), entry);
			}
		}
	}
}
