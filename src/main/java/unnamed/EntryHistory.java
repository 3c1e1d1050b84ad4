package unnamed;

import java.util.ArrayList;

/**
 * What happened to the client's quick commands ({@link AppContext#getHistory}), the latest last: a
 * deleted one ({@link NodeListPanel#deleteItem}) as its title, id, time and kind (a
 * {@link TrackInfo2} rating). The sync with the account server leaves the deleted ones out ({@link PlaylistSync}).
 */
public class EntryHistory {
	private final ArrayList<TrackInfo2> records = new ArrayList<>();

	public synchronized void record(String id, String title, int kind) {
		records.add(new TrackInfo2(title, id, System.currentTimeMillis(), kind));
	}

	/** Whether a command or folder of the id has been deleted here ({@link Highlighter#isItemDeleted}). */
	public synchronized boolean contains(String id) {
		for (TrackInfo2 record : records) {
			if (record.getArtist().equals(id)) {
				return true;
			}
		}
		return false;
	}
}
