package unnamed;

import java.awt.Color;

/** The program's colours for focus and selection. */
public final class Resources {

	public static final Color focus = new Color(85, 142, 239);
	public static final Color selection = new Color(200, 221, 242);
	public static final Color accentColor = new Color(73, 149, 193);

	private Resources() {
	}
}
