package unnamed;

/**
 * One entry of a remote folder that a completion offers: its path and name, its permissions as
 * {@code ls -l} shows them, and what it is (a file, a folder, or a link, which is enabled as a
 * folder and selected when it leads to one).
 */
public class PathEntry {
	public static int MODE_SINGLE = 1;
	public static int MODE_DOUBLE = 2;
	public static int MODE_TRIPLE = 3;

	private final String path;
	private final String name;
	private final String extra;
	/** Where a link leads, if known. */
	private final String target;
	private int mode = MODE_SINGLE;
	private boolean enabled;
	private boolean selected;

	public PathEntry(String path, String name, String extra, String target) {
		this.path = path;
		this.name = name;
		this.extra = extra;
		this.target = target;
	}

	public String getPath() {
		return path;
	}

	public String getName() {
		return name;
	}

	public String getExtra() {
		return extra;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/** Whether it is a folder. */
	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** Whether it is a link that leads to a folder. */
	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
