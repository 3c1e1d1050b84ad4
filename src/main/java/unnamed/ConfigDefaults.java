package unnamed;

/**
 * The client's defaults. It stands in no file; only what the files in the build read stands yet:
 * the terminal type that a remote shell is given when this machine's is not known, and the
 * timeout of a file browser's sign-in (0: it waits as long as the server takes).
 */
public final class ConfigDefaults {
	public static final String secondaryName = "xterm";
	public static int noLimit = 0;
	/** How many rows of a completion table may be gone through from the end; past it a row is greyed. */
	public static int retryCount = 0;

	private ConfigDefaults() {
	}
}
