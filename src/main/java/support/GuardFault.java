package support;

/**
 * Holder of an obfuscator guard array. Its caller checks every flavour only while the array
 * is set, so it starts set.
 */
public class GuardFault {

	private static GuardException[] flags = new GuardException[0];

	public static GuardException[] getFlags() {
		return flags;
	}

	public static void setFlags(GuardException[] value) {
		flags = value;
	}
}
