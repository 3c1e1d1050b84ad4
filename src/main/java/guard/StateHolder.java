package guard;

/**
 * Holder of an obfuscator guard array. Its caller switches hosts only while the array
 * is set, so it starts set.
 */
public class StateHolder {

	private static GuardException[] guards = new GuardException[0];

	public static GuardException[] getGuards() {
		return guards;
	}

	public static void setGuards(GuardException[] value) {
		guards = value;
	}
}
