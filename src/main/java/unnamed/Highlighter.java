package unnamed;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.UUID;

import com.JsonArray;
import com.JsonObject;

/**
 * The marks that the client's saved records carry from one saving to the next. It stands in no
 * file; only what the files in the build call stands yet, written from the saved profile
 * ({@code ProfileSettings2}): the name that a new record takes, and the record's own marks, its tags
 * and its count ({@code RecordBase}), which the profile's map leaves to it; and the time that the
 * mail test's subject carries ({@code MailSettingsPanel}); and the keys that order the quick commands
 * in their folder ({@link NodeListPanel}): a new one last goes after the last, a moved one between its
 * neighbours; and what the sync of the quick commands with the account server ({@link PlaylistSync})
 * asks: their order keys, the fields that their records carry beyond the sync's own, and the merge of the
 * server's folders and commands with the client's.
 */
public class Highlighter {

	/** A new record's name, unique so that no two records take the same file in the cache. */
	public static String createName() {
		return UUID.randomUUID().toString();
	}

	/** Puts the record's tags and count into its map. */
	public static void writeTo(RecordBase record, JsonObject map) {
		map.put("tags", record.tags == null ? null : new JsonArray(record.tags));
		map.put("count", record.count);
	}

	/** Takes the record's tags and count back from its map. */
	public static void readFrom(RecordBase record, JsonObject map) {
		JsonArray tags = map.getJsonArray("tags");
		record.tags = null;
		if (tags != null) {
			record.tags = new HashSet<>();
			for (int i = 0; i < tags.size(); i++) {
				record.tags.add(tags.getString(i));
			}
		}
		record.count = map.getInt("count");
	}

	/** A time (ms since 1970) as a date and time of this machine's locale. */
	/** Whether the session is flagged: it is drawn red. */
	public static boolean isSettingsFlagged(ProfileSettings2 settings) {
		return settings != null && settings.isDirty();
	}

	/** A folder's record is never flagged. */
	public static boolean isRecordFlagged(RemoteRecord record) {
		return false;
	}

	public static String format(long time) {
		return DateFormat.getDateTimeInstance().format(new Date(time));
	}

	/** The key halfway between two keys. */
	public static int between(int low, int high) {
		return low + (high - low) / 2;
	}

	/** A key after the key: halfway between it and the largest. */
	public static int after(int key) {
		return between(key, Integer.MAX_VALUE);
	}

	/** Gives the entry, moved within the entries (in their new order), a key between its neighbours'. */
	public static void reorder(MouseState moved, java.util.ArrayList<TaggedDocument> entries, TaggedDocument entry) {
		int index = entries.indexOf(entry);
		int low = index > 0 ? entries.get(index - 1).getSortKey() : 0;
		int high = index < entries.size() - 1 ? entries.get(index + 1).getSortKey() : Integer.MAX_VALUE;
		entry.setSortKey(between(low, high));
	}

	/** Keys for entries in their order, spread evenly between the smallest and the largest. */
	public static int[] createOrders(int count) {
		int[] keys = new int[count];
		for (int i = 0; i < count; i++) {
			keys[i] = (int) ((long) Integer.MAX_VALUE * (i + 1) / (count + 1));
		}
		return keys;
	}

	/** Puts folders ({@link ItemList3}) or commands ({@link TaggedDocument}) in the order of their keys. */
	public static void sortByOrder(java.util.ArrayList<?> entries) {
		entries.sort(java.util.Comparator.comparingInt(
				(Object entry) -> entry instanceof ItemList3 ? ((ItemList3) entry).getSortKey() : ((TaggedDocument) entry).getSortKey()));
	}

	/** A folder's record carries nothing beyond its name, id, key and commands, which the sync reads itself. */
	public static void readListFields(ItemList3 list, JsonObject record) {
	}

	/** A folder's record carries nothing beyond its name, id, key and commands, which the sync writes itself. */
	public static void writeListFields(ItemList3 list, JsonObject record) {
	}

	/** Takes the command's last change back from its record. */
	public static void readItemFields(TaggedDocument item, JsonObject record) {
		item.setModifiedTime(record.getLong("modified"));
	}

	/** Puts the command's last change into its record. */
	public static void writeItemFields(TaggedDocument item, JsonObject record) {
		record.put("modified", item.getModifiedTime());
	}

	/** Whether the folder has been deleted on this client. */
	public static boolean isListDeleted(ItemList3 list) {
		return AppContext.getInstance().getHistory().contains(list.getId());
	}

	/** Whether the command has been deleted on this client. */
	public static boolean isItemDeleted(TaggedDocument item) {
		return AppContext.getInstance().getHistory().contains(item.getId());
	}

	/** The folders of both sides, one of each id: the client's where both have it, in the order of their keys. */
	public static java.util.ArrayList<ItemList3> mergeLists(java.util.ArrayList<ItemList3> server, java.util.ArrayList<ItemList3> local,
			ItemList3 kind) {
		java.util.LinkedHashMap<String, ItemList3> merged = new java.util.LinkedHashMap<>();
		for (ItemList3 list : server) {
			merged.put(list.getId(), list);
		}
		for (ItemList3 list : local) {
			merged.put(list.getId(), list);
		}
		java.util.ArrayList<ItemList3> lists = new java.util.ArrayList<>(merged.values());
		sortByOrder(lists);
		return lists;
	}

	/**
	 * The commands of both sides, one of each id: those that one side alone has, and of those that both
	 * have the one changed last. The client's commands take the id of the folder that holds them.
	 */
	public static java.util.ArrayList<TaggedDocument> mergeItems(java.util.ArrayList<ItemList3> serverLists,
			java.util.ArrayList<ItemList3> localLists, TaggedDocument kind, java.util.HashMap<String, TaggedDocument> server,
			java.util.HashMap<String, TaggedDocument> local, java.util.HashSet<String> shared, java.util.ArrayList<TaggedDocument> unique) {
		for (ItemList3 list : localLists) {
			for (TaggedDocument item : list.getItems()) {
				item.setFolderId(list.getId());
			}
		}
		java.util.ArrayList<TaggedDocument> merged = new java.util.ArrayList<>(unique);
		for (String id : shared) {
			merged.add(server.get(id).getModifiedTime() > local.get(id).getModifiedTime() ? server.get(id) : local.get(id));
		}
		return merged;
	}
}
