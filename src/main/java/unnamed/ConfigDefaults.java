package unnamed;

/**
 * The client's defaults. It stands in no file; only what the files in the build read stands yet:
 * the terminal type that a remote shell is given when this machine's is not known.
 */
public final class ConfigDefaults {
	public static final String secondaryName = "xterm";

	private ConfigDefaults() {
	}
}
