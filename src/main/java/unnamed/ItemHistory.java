/*
 * Keeps a most-recent-first list of items matched by title, with lookups, moving an item to the
 * front and removal. Reordering and removal trigger the app's refresher, and removal also tells an
 * optional listener. The find and move methods synchronize on the instance, while removeItem and
 * the accessors do not.
 */
package unnamed;

import java.util.ArrayList;

public class ItemHistory {

	ArrayList<ListItem> items = new ArrayList<ListItem>();

	ValueCallback2 listener;

	public boolean containsKey(String key){
		return items.contains(key);
	}

	public int size() {
		return items.size();
	}

	public synchronized ListItem findByItem(ListItem item){

		ListItem result = null;

		for (ListItem item2: this.items){

			if (item2.getTitle().equals(item.getTitle()))
			{
				result = item2;
				break;
			}
		}

		return result;
	}

	public synchronized ListItem findByKey(String title){

		ListItem result = null;

		for (ListItem item: this.items){

			if (title!= null && title.equals(item.getTitle()))
			{
				result = item;
				break;
			}
		}

		return result;
	}

	public synchronized void moveToFront(ListItem listItem2){

		String lastQuery = AutoCompleteDialog.getLastQuery();

		if (listItem2!=null){

			listItem2.setTimestamp(System.currentTimeMillis());

			// Any older entry with the same title is dropped first, so after the add that title
			// appears once, at index 0.
			ListItem existing = findByKey(listItem2.getTitle());
			if (existing !=null)
			{
				items.remove(existing);
			}

			items.add(0, listItem2);
		}

		int position = 0;

		for (ListItem item: items)
		{
			// Positions are renumbered from 0 in list order when getLastQuery returns null.
			item.setPosition(position++);

			if (lastQuery!=null)
			{
				return;
			}else
			if (lastQuery!=null)
			{
				break;
			}
		}

		AppContext.getInstance().getRefresher().refresh();
	}

	public void removeItem(ListItem item)
	{
		items.remove(findByItem(item));

		if (listener!= null)
		{
			listener.onValue(item);
		}

		AppContext.getInstance().getRefresher().refresh();
	}

	public ArrayList<ListItem> getItems() {
		return items;
	}

	public void setItems(ArrayList<ListItem> items) {
		this.items = items;
	}

	public ValueCallback2 getListener() {
		return listener;
	}

	public void setListener(ValueCallback2 listener) {
		this.listener = listener;
	}

}
