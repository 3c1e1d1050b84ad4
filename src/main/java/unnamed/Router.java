package unnamed;

/**
 * A router of the network tools, named by {@code IdleThread} and {@code PollingThread5} (its threads)
 * and {@code StreamPumper}; only what they call stands: whether it is connected, and the obfuscator
 * guards they read, under which they take their normal path while unset.
 */
public class Router {
	private static String[] lines;
	boolean connected;

	static String[] loadLines() {
		return lines;
	}

	static String[] getNames() {
		return lines;
	}

	boolean isConnected() {
		return connected;
	}
}
