package unnamed;

/**
 * The notes tree panel. Only its obfuscator guard stands yet: {@link PositionComparator} takes its
 * normal path (the first decisive check wins) while {@link #isLive()} is false.
 */
public class NoteTreePanel {
	private static boolean live;

	public static boolean isLive() {
		return live;
	}
}
