package unnamed;

/**
 * An obfuscator guard, under the names its callers give it: set, as it is, deleting a session's
 * file takes its folder's node away and stops there, and a renamed folder is shown under its
 * record's name.
 */
public class Config3 {
	private static String[] entries = new String[0];

	public static String[] getStrings() {
		return entries;
	}

	public static String[] getFlags() {
		return entries;
	}

	public static String[] getEntries() {
		return entries;
	}

	public static void setEntries(String[] entries) {
		Config3.entries = entries;
	}
}
