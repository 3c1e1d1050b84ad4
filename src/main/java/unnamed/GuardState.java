package unnamed;

/**
 * Holder of the obfuscator guards that the client's password prompt and its master password dialog
 * ({@link PasswordChangeDialog}) read and set; they start unset (null), under which their readers
 * take their normal path.
 */
public class GuardState {

	private static String current;

	public static String current() {
		return current;
	}

	public static void update(String value) {
		current = value;
	}

	private static support.GuardException[] guards;

	public static support.GuardException[] getGuards() {
		return guards;
	}

	public static void setGuards(support.GuardException[] value) {
		guards = value;
	}
}
