package zalvitec;

/**
 * Holder of the obfuscator's quiet/loud flag: the parity tester parses its arguments while
 * quiet is false and drains its input while loud is true.
 */
public class Flags {

	private static boolean quiet;

	public static boolean isQuiet() {
		return quiet;
	}

	public static boolean isLoud() {
		return !quiet;
	}

	public static void setFlag(boolean value) {
		quiet = value;
	}
}
