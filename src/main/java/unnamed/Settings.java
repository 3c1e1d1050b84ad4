package unnamed;

import java.util.ArrayList;

/**
 * A set of entries that a result panel shows in a tab of its own ({@link ResultPanel},
 * {@link EntryListPanel2}): its summary (the tab's key), title, path and description, its kind
 * ({@link #getCount}: {@link #SMALL_GAP} or {@link #LARGE_GAP}, which name its tab by title and
 * height or by width and path), its sizes and times, its tags and its items
 * ({@link ItemProperties}). Written from its callers; its fields are set where it is made.
 */
public class Settings {
	static final int SMALL_GAP = 1;
	static final int LARGE_GAP = 2;
	String summary = "";
	String title;
	String path = "";
	String description = "";
	int count;
	int width;
	long height;
	long timestamp;
	long deadline;
	final ArrayList<String> tags = new ArrayList<>();
	final ArrayList<ItemProperties> items = new ArrayList<>();

	public String getSummary() {
		return summary;
	}

	public String getTitle() {
		return title;
	}

	public String getPath() {
		return path;
	}

	public String getDescription() {
		return description;
	}

	public int getCount() {
		return count;
	}

	public int getWidth() {
		return width;
	}

	public long getHeight() {
		return height;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public long getDeadline() {
		return deadline;
	}

	public ArrayList<String> getTags() {
		return tags;
	}

	public ArrayList<ItemProperties> getItems() {
		return items;
	}
}
