package unnamed;

/** Hears the events of a transfer ({@link DownloadJob#addListener}). */
public interface EventHandler2 {
	void handle(Event2 event);
}
