package unnamed;

import java.util.ArrayList;

/**
 * A folder of the client's quick commands, which its settings keep ({@link Flags5#getCategories}):
 * its id, its name, the key that orders it among the folders and its commands ({@link TaggedDocument}) in
 * their order. The bar of a folder ({@link NodeListPanel}) shows its commands.
 */
public class ItemList3 {
	private String id = Highlighter.createName();
	private String name;
	private int sortKey;
	private ArrayList<TaggedDocument> items = new ArrayList<>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getSortKey() {
		return sortKey;
	}

	public void setSortKey(int sortKey) {
		this.sortKey = sortKey;
	}

	public ArrayList<TaggedDocument> getItems() {
		return items;
	}

	public void setItems(ArrayList<TaggedDocument> items) {
		this.items = items;
	}
}
