/*
 * Listener contract for entries that are added, updated or removed; each call names the entry by
 * its index.
 */
package unnamed;

import java.util.EventListener;

public interface ListenerCallbacks extends EventListener {
	void onEntryAdded(int entryIndex, String name, long length);

	void onEntryUpdated(int entryIndex, long length, int offset);

	void onEntryRemoved(int entryIndex);
}
