package unnamed;

/**
 * Holder of an obfuscator guard that the client's password prompt reads and sets; it starts unset
 * (null), under which its readers take their normal path.
 */
public class GuardState {

	private static String current;

	public static String current() {
		return current;
	}

	public static void update(String value) {
		current = value;
	}
}
