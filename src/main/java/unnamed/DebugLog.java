package unnamed;

/** Writes a line of debugging to the client's log. */
public class DebugLog {

	public static void log(String message) {
		Logger2.debug(message);
	}
}
