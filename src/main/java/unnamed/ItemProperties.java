package unnamed;

/** An item of a result's entries ({@link Settings#getItems}, {@link EntryListPanel2}): its title (its id) and description. */
public class ItemProperties {
	private final String title;
	private final String description;

	public ItemProperties(String title, String description) {
		this.title = title;
		this.description = description;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}
}
