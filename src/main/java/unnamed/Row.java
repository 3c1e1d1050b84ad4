package unnamed;

/**
 * A row of a context list ({@link ContextListPanel}, {@link EntryTableModel}) or of a stats list
 * ({@link ItemPanel3}): its name (its word), label, count, size, score, least value and share in
 * percent, and the record that it stands for ({@link ConfigEntry3}), whose priority is its id.
 */
public class Row extends ContextEntry {
	private final String label;
	private final int count;
	private final long size;
	private final float score;
	private final ConfigEntry3 config;
	int min;
	float percent;

	public Row(String name, String label, int count, long size, float score, ConfigEntry3 config) {
		super(name);
		this.config = config;
		this.label = label;
		this.count = count;
		this.size = size;
		this.score = score;
	}

	public int getId() {
		return config.getPriority();
	}

	public String getName() {
		return getWord().getText();
	}

	public String getLabel() {
		return label;
	}

	public int getCount() {
		return count;
	}

	public long getSize() {
		return size;
	}

	public float getScore() {
		return score;
	}

	public int getMin() {
		return min;
	}

	public float getPercent() {
		return percent;
	}

	public ConfigEntry3 getConfig() {
		return config;
	}

	/** The record that the row stands for, as {@link #getConfig}. */
	public ConfigEntry3 getEntry() {
		return config;
	}
}
