package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import com.JsonObject;

/**
 * The records of the remembered values of a quick command's section ({@link ItemHistory}, of
 * {@link ListItem}s) as the sync with the account server keeps them ({@link PlaylistSync}): each value's
 * text and the time it was last chosen.
 */
public class ItemRecords {

	public static ListItem recordToItem(JsonObject record) {
		ListItem item = new ListItem("", record.getString("title"));
		item.setTimestamp(record.getLong("time"));
		return item;
	}

	public static JsonObject itemToRecord(ListItem item) {
		JsonObject record = new JsonObject();
		record.put("title", item.getTitle());
		record.put("time", item.getTimestamp());
		return record;
	}

	/** The values of both lists, one of each text, the one chosen last where both have it; the latest first. */
	public static ArrayList<ListItem> mergeItemLists(ArrayList<ListItem> first, ArrayList<ListItem> second) {
		LinkedHashMap<String, ListItem> merged = new LinkedHashMap<>();
		for (ListItem item : first) {
			merged.put(item.getTitle(), item);
		}
		for (ListItem item : second) {
			ListItem other = merged.get(item.getTitle());
			if (other == null || item.getTimestamp() > other.getTimestamp()) {
				merged.put(item.getTitle(), item);
			}
		}
		ArrayList<ListItem> items = new ArrayList<>(merged.values());
		items.sort((a, b) -> Long.compare(b.getTimestamp(), a.getTimestamp()));
		return items;
	}
}
