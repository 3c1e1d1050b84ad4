package unnamed;

/**
 * Which edition of the client this is: the standard one. The developer and debug editions show
 * the updater's log, and the developer edition skips the first of the updater's expiry checks.
 */
public final class Capabilities {
	private Capabilities() {
	}

	public static boolean isStandardEdition() {
		return true;
	}

	public static boolean isDeveloperEdition() {
		return false;
	}

	public static boolean isDebugEdition() {
		return false;
	}
}
