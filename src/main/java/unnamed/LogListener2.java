package unnamed;

/** Takes the messages of the updater's log ({@link LogDialog}). */
public interface LogListener2 {
	void log(String message);
}
