package unnamed;

/** An event of a transfer ({@link DownloadJob}), of one of the types below, heard by {@link EventHandler2}s. */
public class Event2 {
	public static final int COMPLETE = 1;
	public static final int ERROR = 2;

	private final int type;

	public Event2(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
