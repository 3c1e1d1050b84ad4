package unnamed;

import java.util.ArrayList;

/**
 * What happened to the client's quick commands ({@link AppContext#getHistory}), the latest last: a
 * deleted one ({@link NodeListPanel#deleteItem}) as its title, id, time and kind (a
 * {@link TrackInfo2} rating). No file of the build reads it yet.
 */
public class EntryHistory {
	private final ArrayList<TrackInfo2> records = new ArrayList<>();

	public synchronized void record(String id, String title, int kind) {
		records.add(new TrackInfo2(title, id, System.currentTimeMillis(), kind));
	}
}
