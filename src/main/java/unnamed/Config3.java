package unnamed;

/** An obfuscator guard: set, as it is, deleting a session's file takes its folder's node away and stops there. */
public class Config3 {
	private static String[] strings = new String[0];

	public static String[] getStrings() {
		return strings;
	}
}
