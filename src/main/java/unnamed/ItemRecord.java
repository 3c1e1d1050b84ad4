package unnamed;

/**
 * A named item with its data ({@link DataSource}), as a progress label draws it ({@link ProgressBarLabel})
 * and a row of a list of them shows it ({@link FileCellRenderer}): its place in the list, how often its
 * name stands there, a note and where its address is ({@link LabelFormatter}); and an obfuscator guard of
 * the quick-connect box's history button ({@link PopupActionListener2}): its cache is set, so that a press
 * shows the history when it is closed and closes it when it is open.
 */
public class ItemRecord {
	private static int[] cache = new int[0];
	private String name;
	private DataSource content;
	private int count;
	private int tagCount;
	private String label;
	private LabelFormatter model;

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

	/** Its place in its list, the first 0 ({@link EntryListPanel}). */
	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getTagCount() {
		return tagCount;
	}

	public String getLabel() {
		return label;
	}

	public LabelFormatter getModel() {
		return model;
	}

	public static int[] getCache() {
		return cache;
	}
}
