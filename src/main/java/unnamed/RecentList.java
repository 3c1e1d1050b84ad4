/*
 * Keeps an ordered list of URI strings; moveToFront puts one first, while add appends without
 * checking for duplicates.
 */
package unnamed;

import java.util.ArrayList;

public class RecentList {

	ArrayList<String> items = new ArrayList<String>();

	RecentList() {
	}

	public boolean contains(String uri) {

		boolean c = items.contains(uri);

		return c;
	}

	public int size() {

		int c = items.size();

		return c;
	}

	public void moveToFront(String uri) {

		// Removes the first match only, then reinserts at index 0; an absent URI is simply added.
		items.remove(uri);
		items.add(0, uri);
	}

	public void remove(String uri) {

		items.remove(uri);
	}

	public void add(String uri) {
		items.add(uri);
	}

	public ArrayList<String> getItems() {
		return items;
	}

	public void setItems(ArrayList<String> items) {
		this.items = items;
	}
}
