package unnamed;

/** The file browser's session log: what its session does, in the client's debug log. */
public final class SessionLog {
	private SessionLog() {
	}

	public static void logSession(String message) {
		Logger2.debug(message);
	}
}
