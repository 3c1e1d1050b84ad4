package unnamed;

/** A tab that the main window opened for a host ({@link MainWindow2#createMwFor}): its item and its terminal. */
public class MainPanel2 {
	final TrackItem item;
	final com.Document2 document;

	MainPanel2(TrackItem item, com.Document2 document) {
		this.item = item;
		this.document = document;
	}

	public TrackItem getItem() {
		return item;
	}
}
