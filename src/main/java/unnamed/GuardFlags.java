package unnamed;

/**
 * An obfuscator guard of the quick-connect box ({@link SearchBox}): its spacers are set, so that
 * the box lists every recent host and a host already open is only shown.
 */
public final class GuardFlags {
	private static int[] spacers = new int[0];

	private GuardFlags() {
	}

	public static int[] updatePaneSpacers() {
		return spacers;
	}
}
