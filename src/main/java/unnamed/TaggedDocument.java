package unnamed;

/**
 * One of the client's quick commands, in a folder of them ({@link ItemList3}): its id, title and
 * text, whether it is active, its folder, the key that orders it in its folder
 * ({@link Highlighter#after}), when it was made, moved, used and changed, and the histories of its
 * sections, numbered from 1 ({@link PlaylistSync}). The settings keep what has a getter; the times
 * but the last change are set, and read by no file of the build.
 */
public class TaggedDocument {
	/** How many sections a command has. */
	public static int sectionCount = 1;
	private final java.util.HashMap<String, ItemHistory> sections = new java.util.HashMap<>();
	private String id = Highlighter.createName();
	private String title;
	private String text;
	private boolean active;
	private int sortKey;
	String folderId;
	long createdTime;
	long movedTime;
	long referenceTime;
	long modifiedTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public int getSortKey() {
		return sortKey;
	}

	public void setSortKey(int sortKey) {
		this.sortKey = sortKey;
	}

	public String getFolderId() {
		return folderId;
	}

	public void setFolderId(String folderId) {
		this.folderId = folderId;
	}

	public void setCreatedTime(long createdTime) {
		this.createdTime = createdTime;
	}

	public void setMovedTime(long movedTime) {
		this.movedTime = movedTime;
	}

	public void setReferenceTime(long referenceTime) {
		this.referenceTime = referenceTime;
	}

	public long getModifiedTime() {
		return modifiedTime;
	}

	public void setModifiedTime(long modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	/** The history of the section of the key, made empty the first time it is asked. */
	public ItemHistory getSection(String key) {
		return sections.computeIfAbsent(key, k -> new ItemHistory());
	}
}
