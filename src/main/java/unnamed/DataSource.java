package unnamed;

import java.util.HashMap;

/**
 * The settings that an {@code Action2} fills from a text: a title ({@code TitleAction}) and the
 * maps of names by their major and minor keys ({@code MapAction}); and the remote folders that
 * a terminal's command bar completes from ({@link SessionController}), cached by path. It stands in
 * no file, and the files in the build use only these.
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
	/**
	 * An obfuscator guard that an item panel's menu button reads ({@link PopupToggleListener3}); it
	 * is set, under which the button leaves the menu that it opened open.
	 */
	private static boolean flagSet = true;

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

	/** Forgets every folder listed. */
	public synchronized void refresh() {
		folders.clear();
		listTimes.clear();
	}
}
