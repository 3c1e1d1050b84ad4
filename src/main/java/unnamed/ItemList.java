package unnamed;

import java.util.ArrayList;

/**
 * A list of remembered entries: one of the settings' three tables, and the lines that
 * {@link SearchFrame} filters. {@code ItemHistory} (still out) is the fuller form that the
 * autocomplete keeps.
 */
public class ItemList {
	ArrayList<ListItem> items = new ArrayList<>();

	public ArrayList<ListItem> getItems() {
		return items;
	}
}
