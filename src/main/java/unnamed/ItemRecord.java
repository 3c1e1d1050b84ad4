package unnamed;

/**
 * A named item with its data ({@link DataSource}), as a progress label draws it ({@link ProgressBarLabel}),
 * and an obfuscator guard of the quick-connect box's history button ({@link PopupActionListener2}): its
 * cache is set, so that a press shows the history when it is closed and closes it when it is open.
 */
public class ItemRecord {
	private static int[] cache = new int[0];
	private String name;
	private DataSource content;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public DataSource getContent() {
		return content;
	}

	public void setContent(DataSource content) {
		this.content = content;
	}


	public static int[] getCache() {
		return cache;
	}
}
