package unnamed;

/** Whether the client runs for debugging: an obfuscator guard, off. */
public class DebugMode {
	private static boolean enabled;

	public static boolean isEnabled() {
		return enabled;
	}
}
