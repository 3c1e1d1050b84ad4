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
 * neighbours.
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
}
