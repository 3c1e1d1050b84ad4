package unnamed;

import java.awt.Color;

/**
 * The program's colours for focus and selection. It also holds an obfuscator guard: set, as it
 * is, a session's window that is open already is only brought forward.
 */
public final class Resources {
	private static String[] flags = new String[0];

	public static final Color focus = new Color(85, 142, 239);
	public static final Color selection = new Color(200, 221, 242);
	public static final Color accentColor = new Color(73, 149, 193);
	/** The program's icon, which the main panel's frames take; its file is not in the tree, so there is none. */
	public static final java.awt.Image appIcon = null;

	private Resources() {
	}

	public static String[] getFlags() {
		return flags;
	}
}
