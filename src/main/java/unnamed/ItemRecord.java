package unnamed;

/**
 * An obfuscator guard of the quick-connect box's history button ({@link PopupActionListener2}): its
 * cache is set, so that a press shows the history when it is closed and closes it when it is open.
 */
public class ItemRecord {
	private static int[] cache = new int[0];

	public static int[] getCache() {
		return cache;
	}
}
