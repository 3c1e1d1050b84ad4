package unnamed;

import java.util.HashMap;

/**
 * The settings that an {@code Action2} fills from a text: a title ({@code TitleAction}) and the
 * maps of names by their major and minor keys ({@code MapAction}); the server monitor's readings of
 * a server's command output ({@link PropertyEntry}): how its files grow, its memory, swap,
 * processor and disks; and the remote folders that a terminal's command bar completes from
 * ({@link SessionController}), cached by path. It stands in no file, and the files in the build use
 * only these.
 */
public class DataSource {
	String title;
	private HashMap<Integer, String> forwardMap;
	private HashMap<Integer, String> reverseMap;
	/** The entries that an action lists from a text, each once ({@code RefreshAction3}). */
	private final java.util.ArrayList<ListItem> items = new java.util.ArrayList<>();
	/** The remote folders listed for completion, by path, and when each was listed. */
	private final HashMap<String, java.util.ArrayList<ListItem>> folders = new HashMap<>();
	private final HashMap<String, Long> listTimes = new HashMap<>();
	/** A host's probes, the last one last; the one under way, by its place; and their delay, in ms ({@link ProgressBarLabel}). */
	private final java.util.ArrayList<PeerStatus> records = new java.util.ArrayList<>();
	private int currentIndex;
	private float level;
	/** What the data is of: a saved session's profile ({@link #KIND_PROFILE}) or another thing; its profiles, and the one chosen ({@link HistoryPanel}). */
	public static final int KIND_PROFILE = 1;
	private int kind;
	private final java.util.ArrayList<Record2> profiles = new java.util.ArrayList<>();
	private ProfileSettings2 settings;
	/**
	 * An obfuscator guard that an item panel's menu button reads ({@link PopupToggleListener3}); it
	 * is set, under which the button leaves the menu that it opened open.
	 */
	private static boolean flagSet = true;
	/** A session's page state ({@link SearchablePanel}): the session it follows, since when, and whether it is closed. */
	public boolean complete;
	public long startTime;
	private SessionController source;

	public void bind(SessionController source) {
		this.source = source;
		startTime = System.currentTimeMillis();
		complete = false;
	}

	public void close() {
		source = null;
		complete = true;
	}

	/** How many remote folders are listed, and their paths. */
	public synchronized long getSize() {
		return folders.size();
	}

	public synchronized String[] getPaths() {
		return folders.keySet().toArray(new String[0]);
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public java.util.ArrayList<Record2> getProfiles() {
		return profiles;
	}

	/** The saved session whose profile is chosen ({@link ProfileSelectListener}). */
	public ProfileSettings2 getSettings() {
		return settings;
	}

	public void setSettings(ProfileSettings2 settings) {
		this.settings = settings;
	}

	/** The title of the profile chosen, null before one is. */
	public String getProfileTitle() {
		return title;
	}

	/** The name of the profile chosen: the saved session's source. */
	public String getProfileName() {
		return settings == null ? null : settings.getSource();
	}

	public java.util.ArrayList<PeerStatus> getRecords() {
		return records;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

	public float getLevel() {
		return level;
	}

	public void setLevel(float level) {
		this.level = level;
	}

	public static boolean isFlagSet() {
		return flagSet;
	}

	public void setForwardMap(HashMap<Integer, String> forwardMap) {
		this.forwardMap = forwardMap;
	}

	public void setReverseMap(HashMap<Integer, String> reverseMap) {
		this.reverseMap = reverseMap;
	}

	public java.util.ArrayList<ListItem> getItems() {
		return items;
	}

	/** What joins a remote folder's path and a name in it: a hidden string, blank. */
	public String getSeparator() {
		return "";
	}

	/** When the folder was listed, or null while it is not. */
	public synchronized Long getTimestamp(String path) {
		return listTimes.get(path);
	}

	/** The folder's entries, or null while it is not listed. */
	public synchronized java.util.ArrayList<ListItem> getItems(String path) {
		return folders.get(path);
	}

	public synchronized void putItems(String path, java.util.ArrayList<ListItem> items) {
		folders.put(path, items);
		listTimes.put(path, System.currentTimeMillis());
	}

	/** Forgets the folder's listing, so that it is listed again. */
	public synchronized void invalidate(String path) {
		folders.remove(path);
		listTimes.remove(path);
	}

	/** Takes a command sent to the host into account: as it may change any folder, each is listed again when next asked for. */
	public void apply(String command) {
		refresh();
	}

	/** Forgets every folder listed. */
	public synchronized void refresh() {
		folders.clear();
		listTimes.clear();
	}

	/** How each remote file watched grows, the one modified last selected. */
	private final java.util.ArrayList<Statistics> statistics = new java.util.ArrayList<>();
	private Statistics selected;
	/** Readings still to be cleared, and the current one ({@link PendingTaskRunner}). */
	final java.util.ArrayList<Statistics> pendingTasks = new java.util.ArrayList<>();
	Statistics currentTask;
	private String value;
	private long total;
	private long sent;
	private float sentRatio;
	private long startOffset;
	private long endOffset;
	private float offsetRatio;
	private float usageRatio;
	private float limitRatio;
	private java.util.ArrayList<String[]> entries;
	/** What an action lists from a command's output, each a value, a name, a count, a text and a unit ({@link ListParseAction}). */
	java.util.ArrayList<ValueSummary> summaries;
	/** Obfuscator guards of the monitor's readers, under which they take their normal path. */
	private static boolean active = true;
	private static boolean synchronous = true;

	public static boolean isActive() {
		return active;
	}

	public static boolean isSynchronous() {
		return synchronous;
	}

	public java.util.ArrayList<Statistics> getStatisticsList() {
		return statistics;
	}

	/** The statistics of the file of the name, or null. */
	public Statistics findStatistics(String name) {
		for (Statistics stats : statistics) {
			if (name.equals(stats.getLabel())) {
				return stats;
			}
		}
		return null;
	}

	public void setSelected(Statistics selected) {
		this.selected = selected;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/** Memory and the part of it in use, and that share. */
	public void setTotal(long total) {
		this.total = total;
	}

	public void setSent(long sent) {
		this.sent = sent;
	}

	public void setSentRatio(float sentRatio) {
		this.sentRatio = sentRatio;
	}

	/** Swap and the part of it in use, and that share. */
	public void setStartOffset(long startOffset) {
		this.startOffset = startOffset;
	}

	public void setEndOffset(long endOffset) {
		this.endOffset = endOffset;
	}

	public void setOffsetRatio(float offsetRatio) {
		this.offsetRatio = offsetRatio;
	}

	/** The processor's share in use, and its share waiting for input and output. */
	public void setUsageRatio(float usageRatio) {
		this.usageRatio = usageRatio;
	}

	public void setLimitRatio(float limitRatio) {
		this.limitRatio = limitRatio;
	}

	/** The disks' lines. */
	public void setEntries(java.util.ArrayList<String[]> entries) {
		this.entries = entries;
	}
}
