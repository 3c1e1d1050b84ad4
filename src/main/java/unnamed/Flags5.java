package unnamed;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.KeyStroke;

import guard.GuardException;

/**
 * 保存界面设置、功能列表与快捷键绑定
 */
public class Flags5 extends BaseSettings {

	String title;
	RecentList items = new RecentList();
	RecentList backupItems;
	RecentList otherItems;
	ItemList primaryTable;
	ItemList secondaryTable;
	ItemList tertiaryTable;
	String filterText;
	String description;
	String defaultLabel;
	boolean visible;
	Rectangle bounds;
	int minWidth;
	int minHeight;
	int maxWidth;
	int maxHeight;
	String pattern;
	String hint;
	String prefix;
	int columns;
	int rowCount;
	ArrayList<String> history;
	boolean dirty;
	boolean locked;
	boolean active;
	String label;
	String tooltip;
	boolean selected;
	boolean ready;
	ArrayList<ItemList3> categories;
	String summary;
	int count;
	Rectangle area;
	ArrayList<Entry2> groups;
	ArrayList<AccountModel> sections;
	HashMap<Integer, KeyBinding> bindings;
	String layout;
	boolean modified;
	public static int baseMode;
	public static int gridSize;
	int defaultWidth;
	int currentIndex;
	public static int innerPadding;
	public static int outerPadding;
	int maxIndex;
	boolean editable;
	boolean multiSelect;
	boolean expanded;
	public static int lineSpacing;
	public static int tabWidth;
	int depth;
	int mode;
	int alignment;
	public static int leftMargin;
	public static int rightMargin;
	public int scale;
	public static int topMargin;
	public static int bottomMargin;
	public static int iconSize;
	public static int textSize;
	public static int maxLines;
	public static int minLines;
	public int level;
	String fileName;
	String path;
	boolean checked;
	boolean loaded;
	boolean cancelled;
	public static int fontStyle;
	public static int lineHeight;
	public static int cellWidth;
	int index;
	boolean writable;
	boolean sorted;
	boolean hidden;
	int timeoutMs;
	boolean marked;
	String comment;
	int style;
	RecentList selection;
	String tag;
	long timestamp;
	private String owner;
	private Profile profile = new Profile();
	private String lookAndFeel;
	private String fontName;
	private int fontSize = 13;
	private String secondaryFontName;
	private String language;
	private String repositoryDir = Config4.localDir;
	private Settings2 panelSettings = new Settings2();
	/** The commands run from a terminal's command bar, latest first. */
	private ItemHistory commandHistory = new ItemHistory();
	/** Whether the client works without its account server. */
	private boolean offline;
	/** The saved servers ({@link ResultsPanel}). */
	private java.util.ArrayList<ServerConfig> servers = new java.util.ArrayList<>();
	/** The option that the notes panel's box sets. */
	private boolean optionEnabled;
	/** 校验用的状态计数 */
	private static int lastResult;
	private static final String labels[];

	// 解码字符串表：两段数据，各段先读长度再按位异或还原
	static {
		String[] decoded = new String[17];
		java.util.Arrays.fill(decoded, "");
		int stored = 0;
		String packed = "";
		int packedLength = "".length();
		char chunkLength = '\u0004';
		setLastResult(40);
		int position = -1;
		int key = 53;
		boolean secondPart = false;
		while (true) {
			position++;
			char[] chars = packed.substring(position, Math.min(position + chunkLength, packed.length())).toCharArray();
			for (int n = 0; n < chars.length; n++) {
				int mask;
				switch (n % 7) {
					case 0:
						mask = 20;
						break;
					case 1:
						mask = 121;
						break;
					case 2:
						mask = 109;
						break;
					case 3:
						mask = 11;
						break;
					case 4:
						mask = 52;
						break;
					case 5:
						mask = 59;
						break;
					default:
						mask = 60;
						break;
				}
				chars[n] = (char) (chars[n] ^ (key ^ mask));
			}
			decoded[stored++] = new String(chars).intern();
			if ((position += chunkLength) < packedLength) {
				chunkLength = packed.charAt(position);
				continue;
			}
			if (secondPart) {
				break;
			}
			packed = "";
			packedLength = "".length();
			chunkLength = '\u0004';
			position = -1;
			key = 62;
			secondPart = true;
		}
		labels = decoded;
		baseMode = 1;
		gridSize = 2;
		innerPadding = 1;
		outerPadding = 2;
		lineSpacing = 1;
		tabWidth = 2;
		leftMargin = 1;
		rightMargin = 2;
		topMargin = 1;
		bottomMargin = 2;
		iconSize = 3;
		textSize = 4;
		maxLines = 5;
		minLines = 6;
		fontStyle = 1;
		lineHeight = 3;
		cellWidth = 0x0A;
	}

	public Flags5() {
		int guard = resultCode();
		backupItems = new RecentList();
		otherItems = new RecentList();
		primaryTable = new ItemList();
		secondaryTable = new ItemList();
		tertiaryTable = new ItemList();
		defaultLabel = labels[16];
		minWidth = 0x8A;
		minHeight = 0x8C;
		maxWidth = 0xFA;
		maxHeight = 0x258;
		pattern = "";
		columns = 12;
		history = new ArrayList<String>();
		dirty = false;
		locked = false;
		active = false;
		label = "";
		tooltip = "";
		selected = false;
		ready = true;
		try {
			categories = new ArrayList<ItemList3>();
			summary = "";
			count = 0;
			groups = new ArrayList<Entry2>();
			sections = new ArrayList<AccountModel>();
			bindings = new HashMap<Integer, KeyBinding>();
			modified = false;
			defaultWidth = baseMode;
			currentIndex = baseMode;
			maxIndex = innerPadding;
			editable = true;
			multiSelect = true;
			expanded = true;
			depth = lineSpacing;
			mode = Language.keyV;
			alignment = Language.defaultAlignment;
			scale = leftMargin;
			level = topMargin;
			checked = true;
			loaded = true;
			cancelled = false;
			index = lineHeight;
			writable = true;
			sorted = true;
			hidden = true;
			timeoutMs = 200;
			marked = true;
			comment = labels[2];
			style = 4;
			selection = new RecentList();
			owner = "";
			initBindings();
			if (GuardException.status() == 0) {
				setLastResult(1 + guard);
			}
		} catch (final GuardException exception) {
			throw wrapException(exception);
		}
	}

	// Mac 上用 Meta 修饰键，其他平台用 Alt；复制、粘贴、查找在其他平台用 Ctrl+Shift
	void initBindings() {
		final int guard = getLastResult();
		int modifiers = InputEvent.ALT_DOWN_MASK;
		boolean mac = Platform.isMac();
		if (mac) {
			modifiers = InputEvent.META_DOWN_MASK;
		}
		boolean macBound = false;
		try {
			if (Platform.isMac()) {
				addBinding(Language.keyC, labels[13], modifiers, KeyEvent.VK_C);
				addBinding(Language.keyV, labels[8], modifiers, KeyEvent.VK_V);
				addBinding(Language.keyF, labels[1], modifiers, KeyEvent.VK_F);
				macBound = guard != 0;
			}
			if (!macBound) {
				addBinding(Language.keyC, labels[12], InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_C);
				addBinding(Language.keyV, labels[4], InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_V);
				addBinding(Language.keyF, labels[5], InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_F);
			}
		} catch (GuardException e) {
			throw wrapException(e);
		}
		addBinding(Language.keyEnter, labels[14], modifiers, KeyEvent.VK_ENTER);
		addBinding(Language.keyPlainEnter, labels[11], 0x00, KeyEvent.VK_ENTER);
		addBinding(Language.keyEquals, labels[7], modifiers, KeyEvent.VK_EQUALS);
		addBinding(Language.keyMinus, labels[3], modifiers, KeyEvent.VK_MINUS);
		addBinding(Language.keyZero, labels[10], modifiers, KeyEvent.VK_0);
		addBinding(Language.keyOpenBracket, labels[0], modifiers, KeyEvent.VK_OPEN_BRACKET);
		addBinding(Language.keyCloseBracket, labels[9], modifiers, KeyEvent.VK_CLOSE_BRACKET);
		addBinding(Language.keyQ, labels[15], modifiers, KeyEvent.VK_Q);
		addBinding(Language.keyO, labels[6], modifiers, KeyEvent.VK_O);
	}

	/** The client's mail account ({@code MailSettingsPanel}). */
	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	/** The class name of the client's look and feel; none for its own (FlatLaf's light theme). */
	public String getLookAndFeel() {
		return lookAndFeel;
	}

	public void setLookAndFeel(String lookAndFeel) {
		this.lookAndFeel = lookAndFeel;
	}

	/** The family of the client's font; none for the platform's. */
	public String getFontName() {
		return fontName;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	/** The family of the client's font for the characters that its own font lacks (Chinese, Japanese, Korean). */
	public String getSecondaryFontName() {
		return secondaryFontName;
	}

	public void setSecondaryFontName(String secondaryFontName) {
		this.secondaryFontName = secondaryFontName;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	/** Whether the pane below a tab's document is shown, and its height, for every tab. */
	public Settings2 getPanelSettings() {
		return panelSettings;
	}

	public void setPanelSettings(Settings2 panelSettings) {
		this.panelSettings = panelSettings;
	}

	public ItemHistory getCommandHistory() {
		return commandHistory;
	}

	public void setCommandHistory(ItemHistory commandHistory) {
		this.commandHistory = commandHistory;
	}

	public boolean isOffline() {
		return offline;
	}

	public void setOffline(boolean offline) {
		this.offline = offline;
	}

	public java.util.ArrayList<ServerConfig> getServers() {
		return servers;
	}

	public void setServers(java.util.ArrayList<ServerConfig> servers) {
		this.servers = servers;
	}

	public boolean isOptionEnabled() {
		return optionEnabled;
	}

	public void setOptionEnabled(boolean optionEnabled) {
		this.optionEnabled = optionEnabled;
	}

	/** Puts the part of the settings that the notes panel sets back as a new client has it: its option off ({@link ResetActionListener}). */
	public void reset(int part) {
		optionEnabled = false;
	}

	/** The client's language, as a language tag; none for the platform's. */
	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	/** The local folder that files fetched from a session's commands go to ({@code DownloadLogDialog}). */
	public String getRepositoryDir() {
		return repositoryDir;
	}

	public void setRepositoryDir(String repositoryDir) {
		this.repositoryDir = repositoryDir;
	}

	public KeyBinding getBinding(int type) {
		return bindings.get(type);
	}

	private void addBinding(int type, String pref, int modifiers, int keyCode) {
		KeyBinding b = new KeyBinding(type, pref, modifiers, keyCode);
		bindings.put(type, b);
	}

	public void applyKeyStroke(int type, KeyStroke s) {
		KeyBinding b = bindings.get(type);
		b.setKeyCode(s.getKeyCode());
		b.setModifiers(s.getModifiers());
		b.setKeyStroke(s);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public RecentList getItems() {
		return items;
	}

	public void setItems(RecentList items) {
		this.items = items;
	}

	public String getFilterText() {
		return filterText;
	}

	public void setFilterText(String str) {
		this.filterText = str;
	}

	public RecentList getOtherItems() {
		return otherItems;
	}

	public ItemList getSecondaryTable() {
		return secondaryTable;
	}

	public void setSecondaryTable(ItemList table) {
		this.secondaryTable = table;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String desc) {
		this.description = desc;
	}

	public ItemList getPrimaryTable() {
		return primaryTable;
	}

	public String getDefaultLabel() {
		return defaultLabel;
	}

	public void setDefaultLabel(String label) {
		this.defaultLabel = label;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public Rectangle getBounds() {
		return bounds;
	}

	public void setBounds(Rectangle pos) {
		this.bounds = pos;
	}

	public int getMinWidth() {
		return minWidth;
	}

	public void setMinWidth(int width) {
		this.minWidth = width;
	}

	public int getMinHeight() {
		return minHeight;
	}

	public void setMinHeight(int height) {
		this.minHeight = height;
	}

	public int getMaxWidth() {
		return maxWidth;
	}

	public void setMaxWidth(int width) {
		this.maxWidth = width;
	}

	public String getPattern() {
		return pattern;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public int getColumns() {
		return columns;
	}

	public void setColumns(int cols) {
		this.columns = cols;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String str) {
		this.prefix = str;
	}

	public ArrayList<String> getHistory() {
		return history;
	}

	public void setHistory(ArrayList<String> list) {
		this.history = list;
	}

	public ItemList getTertiaryTable() {
		return tertiaryTable;
	}

	public void setTertiaryTable(ItemList table) {
		this.tertiaryTable = table;
	}

	public int getRowCount() {
		return rowCount;
	}

	public void setRowCount(int rows) {
		this.rowCount = rows;
	}

	public boolean isDirty() {
		try {
			if (!Platform.isLinux() && !Platform.isMac()) {
				return dirty;
			}
		} catch (GuardException e) {
			throw wrapException(e);
		}
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public RecentList getBackupItems() {
		return backupItems;
	}

	public void setBackupItems(RecentList items) {
		this.backupItems = items;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getTooltip() {
		return tooltip;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	public boolean isSupported() {
		return false;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public ArrayList<ItemList3> getCategories() {
		return categories;
	}

	public ItemList3 findCategoryByKey(String key) {
		ItemList3 result = null;
		for (ItemList3 category : categories) {
			if (category.getId().equals(key)) {
				result = category;
				break;
			}
		}
		return result;
	}

	public ItemList3 findCategoryByName(String name) {
		ItemList3 result = null;
		for (ItemList3 category : categories) {
			if (category.getName().equals(name)) {
				result = category;
				break;
			}
		}
		return result;
	}

	public TaggedDocument findAction(String id) {
		TaggedDocument action = null;
		for (ItemList3 category : categories) {
			for (TaggedDocument act : category.getItems()) {
				if (act.getId().equals(id)) {
					action = act;
					break;
				}
			}
		}
		return action;
	}

	/**
	 * 删除一级功能
	 * @param id 名称
	 */
	public void removeCategory(String id) {
		for (final ItemList3 category : categories) {
			if (category.getName().equals(id)) {
				categories.remove(category);
				return;
			}
		}
	}

	/**
	 * 删除功能动作
	 * @param id 标识
	 */
	public void removeAction(String id) {
		for (final ItemList3 category : categories) {
			for (final TaggedDocument act : category.getItems()) {
				if (act.getId().equals(id)) {
					category.getItems().remove(act);
					break;
				}
			}
		}
	}

	public void setCategories(ArrayList<ItemList3> categories) {
		this.categories = categories;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public Rectangle getArea() {
		return area;
	}

	public void setArea(Rectangle area) {
		this.area = area;
	}

	public ArrayList<Entry2> getGroups() {
		return groups;
	}

	public void setGroups(ArrayList<Entry2> groups) {
		this.groups = groups;
	}

	public Entry2 findGroup(String id) {
		Entry2 group = null;
		for (Entry2 g : groups) {
			if (g.getId().equals(id)) {
				group = g;
				break;
			}
		}
		return group;
	}

	public HashMap<Integer, KeyBinding> getBindings() {
		return bindings;
	}

	public void setBindings(HashMap<Integer, KeyBinding> bindings) {
		this.bindings = bindings;
	}

	public String getLayout() {
		return layout;
	}

	public void setLayout(String layout) {
		this.layout = layout;
	}

	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}

	public int getMaxHeight() {
		return maxHeight;
	}

	public void setMaxHeight(int height) {
		this.maxHeight = height;
	}

	public int getDefaultWidth() {
		return defaultWidth;
	}

	public void setDefaultWidth(int width) {
		this.defaultWidth = width;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int index) {
		this.currentIndex = index;
	}

	public int getMaxIndex() {
		return innerPadding;
	}

	public void setMaxIndex(int max) {
		this.maxIndex = max;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public boolean isMultiSelect() {
		return multiSelect;
	}

	public void setMultiSelect(boolean multi) {
		this.multiSelect = multi;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public boolean isReady() {
		return ready;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getAlignment() {
		return alignment;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	public int getScale() {
		return scale;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public boolean isWritable() {
		return writable;
	}

	public void setWritable(boolean writable) {
		this.writable = writable;
	}

	public boolean isSorted() {
		return sorted;
	}

	public void setSorted(boolean sorted) {
		this.sorted = sorted;
	}

	public ArrayList<AccountModel> getSections() {
		return sections;
	}

	public void setSections(ArrayList<AccountModel> sections) {
		this.sections = sections;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public int getTimeoutMs() {
		return timeoutMs;
	}

	public void setTimeoutMs(int timeMs) {
		this.timeoutMs = timeMs;
	}

	public boolean isMarked() {
		return marked;
	}

	public void setMarked(boolean marked) {
		this.marked = marked;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public int getStyle() {
		return style;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public RecentList getSelection() {
		return selection;
	}

	public void setSelection(RecentList selection) {
		this.selection = selection;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	public static void setLastResult(int lastResult) {
		Flags5.lastResult = lastResult;
	}

	public static int getLastResult() {
		return lastResult;
	}

	public static int resultCode() {
		int last = getLastResult();
		try {
			if (last == 0) {
				return 79;
			}
			return 0;
		} catch (final GuardException exception) {
			throw wrapException(exception);
		}
	}

	private static GuardException wrapException(GuardException exception) {
		return exception;
	}
}
