package unnamed;

/**
 * One of the client's quick commands, in a folder of them ({@link ItemList3}): its id, title and
 * text, whether it is active, its folder, the key that orders it in its folder
 * ({@link Highlighter#after}), and when it was made, moved, used and changed. The settings keep
 * what has a getter; the times are set, and read by no file of the build.
 */
public class TaggedDocument {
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

	public void setModifiedTime(long modifiedTime) {
		this.modifiedTime = modifiedTime;
	}
}
