package unnamed;

import com.ActionTarget4;
import com.ActionHost;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

public class AutoCompletePanel extends AutoCompleteDialog  {
	private static final long serialVersionUID = 8240103043552506040L;

	ActionTarget4 host;
	long lastUsed;

	boolean dirty2 = false;

	String completion = "";

	int pendingMode = -1;

	int wordStart;
	int wordEnd;

	String currentWord;
	int visibleRows2;

	protected JButton button;
	/** The bar that holds the field and the menu's button. */
	AddItemPanel panel;

	public AddItemPanel getPanel() {
		return panel;
	}

	public AutoCompletePanel(ActionTarget4 host, AddItemPanel panel, TreeView treeView) {

		super(treeView, true, true, false, false, true, false);

		initialized = false;
		exactMatch = false;
		mode = MODE_PATH;

		setReversed(true);
		setLeftAligned(false);

		this.setPopupSize(450, 400);
		setSorted(true);

		setDirty(true);

		this.panel = panel;
		button = panel.getButton();
		button.addActionListener(new ActionNoOpListener(this));
		ViewMenu menu = new ViewMenu(this);
		final PopupVisibilityTracker tracker = new PopupVisibilityTracker(button,
				menu);
		button.addMouseListener(new PopupToggleListener(this, tracker,
				menu));

		SwingUtilities.invokeLater(new InsertRowTask(this));

		this.host = host;
		setLoading(false);

		this.textField.setFont(new Font(SwingUiSetup.appTitle, Font.PLAIN, 13));

		this.textField.setFocusTraversalKeysEnabled(false);

		this.setFocusTraversalKeysEnabled(false);

		textField.addKeyListener(new SearchKeyListener(this, host));

		this.hintLabel = new JLabel(messages[5]);
		hintLabel.addMouseListener(mouseHandler);
		hintLabel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 10));
		getFooterPanel().add(hintLabel);

		this.statusLabel = new JLabel("");
		statusLabel.setBorder(BorderFactory.createEmptyBorder(1, 5, 1, 5));
		statusLabel.addMouseListener(mouseHandler);
		getFooterPanel().addMouseListener(mouseHandler);
		getFooterPanel().add(statusLabel, messages[12], 0);

	}

	@Override
	public void disposeDialog() {
		super.disposeDialog();
		registerGlobalHandler();
	}

	public void refresh() {
		if (host == null || host.getSession() == null) {
			return;
		}
		host.getSession().getController()
		.getState().refresh();
	}

	int anchorIndex = -1;
	boolean hintVisible = false;
	JLabel hintLabel;
	boolean initialized;

	JLabel statusLabel;

	String currentPath;
	String resolvedPath;

	boolean exactMatch = false;

	static int MODE_PATH;
	static int MODE_HINT;
	static int MODE_COMMAND;

	int mode;

	void updateCompletion() {
		exactMatch = false;

		final String output = textField.getText();
		int caretPos = textField.getCaretPosition();
		int end = caretPos - 1;

		// find word start, ignoring separators that are escaped
		EscapeScanner scanner = new EscapeScanner(output);
		while (end > 0) {
			char ch = output.charAt(end);
			if ((ch == ' ' || ch == '|' || ch == ';') && !scanner.isEscaped(end)) {
				end++;
				break;
			}
			end--;
		}
		wordStart = end;
		if (wordStart < 0) {
			wordStart = 0;
		}

		String fullWord = output.substring(0, wordStart);
		Logger2.debug(messages[10] + fullWord
				+ messages[7] + wordStart);

		// the word is an argument when something other than spaces precedes it
		boolean commandMode = false;
		for (int i = 0; i < fullWord.length(); i++) {
			if (fullWord.charAt(i) != ' ') {
				commandMode = true;
				break;
			}
		}

		// find word end
		end = caretPos;
		while (end < output.length()) {
			char c = output.charAt(end);
			if (c == ' ' || c == '|' || c == ';') {
				break;
			}
			end++;
		}

		wordEnd = end;
		currentWord = output.substring(wordStart, wordEnd);
		Logger2.debug(messages[17] + currentWord
				+ messages[18]);

		if (!currentWord.equals("") && !currentWord.equals(messages[23])
				&& !currentWord.endsWith("")) {
			completion = StringUtils2.completionOf(StringUtils2.normalize(currentWord));
		} else {
			completion = "";
		}

		if (!commandMode) {
			if (currentWord.startsWith("") || currentWord.startsWith("")) {
				commandMode = true;
			}
		} else {
			// a word right after a pipe or semicolon starts a new command
			for (int i = wordStart - 1; i > -1; i--) {
				char c = output.charAt(i);
				if (c == ' ') {
					continue;
				}
				if (c == '|' || c == ';') {
					commandMode = false;
				}
				break;
			}
		}

		// locate the command the word belongs to
		int begin = caretPos - 1;
		int firstChar = 0;
		if (output.length() > 0) {
			while (firstChar < output.length() && output.charAt(firstChar) == ' ') {
				firstChar++;
			}
		}
		if (begin == -1) {
			begin = 0;
		}

		boolean noSeparator = true;
		while (begin > 0) {
			char c = output.charAt(begin);
			if (c == '|' || c == ';') {
				noSeparator = false;
				if (!scanner.isEscaped(begin)) {
					begin++;
					break;
				}
			}
			begin--;
		}

		if (begin > output.length() - 1) {
			begin = output.length() - 1;
		}

		int commandEnd = begin + 1;
		if (noSeparator) {
			commandEnd = firstChar;
		}

		while (commandEnd < output.length()) {
			if (output.charAt(commandEnd) == ' ') {
				break;
			}
			commandEnd++;
		}

		if (commandEnd > output.length() - 1) {
			commandEnd = output.length() - 1;
		}

		if (begin < 0) {
			begin = 0;
		}

		if (commandEnd < 0) {
			commandEnd = 0;
		}

		String previousArgument = output.substring(begin, commandEnd)
				.trim();

		Logger2.debug(
				messages[21] + previousArgument
				+ "");

		if (previousArgument.equals(messages[2])) {
			exactMatch = true;
		}

		setHintVisible(commandMode);
		if (commandMode) {
			mode = MODE_COMMAND;
			scrollToItem(-1);
			setColumns(20);
			setVisibleRows(800);

		} else {
			mode = MODE_PATH;
			scrollToItem(150);
			setColumns(12);
			setVisibleRows(400);
		}

		ActionHost conn = host == null ? null : host.getSession()
				.getConnection();
		if (conn != null) {

			// update filesystem pointer
			if (host != null && host.getSession() != null) {
				final DataSource filesystem = host.getSession().getController().getState();
				if (previousArgument.equals(messages[16])) {
					if (!currentWord.equals("")) {
						if (!currentWord.equals("")
								&& !currentWord.endsWith("")) {
							currentWord = currentWord + "";
						}
					}
				}

				String expanded;
				if (currentWord.startsWith("")) {
					String relative0 = currentWord;
					if (currentWord.length() != 1) {
						relative0 = currentWord.substring(0, currentWord.lastIndexOf("") + 1);
					}
					expanded = StringUtils2.toPath(StringUtils2.normalize(relative0), true);
					StringUtils2.toPath(StringUtils2.normalize(currentWord), true);
				} else {
					int lastSlash = currentWord.lastIndexOf("");
					final String fullPath2;
					if (lastSlash > -1) {
						fullPath2 = currentWord
								.substring(0, lastSlash + 1);
					} else {
						fullPath2 = "";
					}
					String relative2 = StringUtils2.normalize(fullPath2);
					StringUtils2.normalize(currentWord);
					final String delim = filesystem.getSeparator();
					expanded = StringUtils2.resolvePath(
							conn.getRootPath(), relative2, true, delim);
				}
				this.resolvedPath = expanded;
				this.currentPath = expanded;
				Logger2.debug(messages[27] + resolvedPath
						);
			}
		}

		refreshItems();
		showPopup();
	}

	@Override
	public synchronized void refreshItems() {
		super.refreshItems();

		if (statusLabel != null) {
			statusLabel.setText(messages[20]
					+ currentPath);
		}

	}

	@Override
	public void handleKey(KeyEvent e) {
		// handle back button (back to previous path)
		if (mode == MODE_COMMAND) {
			boolean resetPath = false;

			if ((e.getModifiers() == 0
					&& e.getKeyCode() == KeyEvent.VK_BACK_SPACE)
					|| (e.getKeyCode() == KeyEvent.VK_UP && (e.getModifiers() & KeyEvent.CTRL_MASK) != 0)) {

				resetPath = true;
			}

			if (resetPath) {
				onReset();
			}
		}
	}

	@Override
	protected void onReset() {
		String alteredPath;
		alteredPath = StringUtils2.parentPath(currentPath);

		if (!alteredPath.equals("")) {
			if (!alteredPath.endsWith("")) {
				alteredPath += "";
			}
		}

		if (StringUtils2.isBlank(this.searchField.getText())) {

			currentPath = alteredPath;
			Logger2.debug(messages[8] + currentPath
					);
			refreshItems();

			String alteredPath2 = StringUtils2.parentPath(alteredPath);

			if (!alteredPath2.equals("")) {
				if (!alteredPath2.endsWith("")) {
					alteredPath2 += "";
				}
			}
			showPopup();
		}
	}

	@Override
	public Rectangle computeBounds() {
		Rectangle b = super.computeBounds();

		try {
			Rectangle firstRect = textField.modelToView(wordStart);
			if (firstRect.x < 5) {
				firstRect.x = 5;
			}
			b.x += firstRect.x;

		} catch (BadLocationException e) {
			e.printStackTrace();
		}

		return b;

	}

	@Override
	protected void selectItem(ListItem pos, int index) {
		ItemHistory recentItems = getAllItems();
		recentItems.moveToFront(pos);
		AppContext.getInstance().saveSettings();
	}

	@Override
	protected void submitCommand(String command) {
		host.execute(command, true);

		if (AppContext.getInstance().getSettings()
				.isCancelled()) {
			textField.setText("");
		}
	}

	@Override
	protected void insertSelection(ListItem pos) {

		String selectedTitle = pos.getTitle();

		boolean refresh = true;

		ListItem selectedItem = pos;
		int index;
		if (!isReversed()) {
			index = table.getSelectedRow();
			if (index > -1) {
				selectedItem = (ListItem) model
						.getValueAt(table.convertRowIndexToModel(index), 0);
			}
		} else {
			index = list.getSelectedIndex();
			if (index > -1 && listModel.getSize() > 0) {
				selectedItem = listModel.getElementAt(list.convertIndexToModel(index));
			}
		}

		if (selectedItem != null) {

			String output = textField.getText();
			StringBuffer paste = new StringBuffer();
			String prefix = "";
			if (selectedTitle.length() > 0) {
				prefix = output.substring(0, wordStart);
			}
			paste.append(prefix);

			if (mode == MODE_COMMAND) {
				boolean fillUsername = AppContext.getInstance()
						.getSettings().isChecked();
				int length = prefix.length();
				int offset = 0;

				PathEntry item = selectedItem.getParent();
				String name = selectedItem.getTitle();

				String path = item.getPath();
				if (fillUsername) {

					String relative = item.getPath();
					Logger2.debug(messages[6] + relative);
					if (!path.equals("") && name.endsWith("")) {
						relative += "";
					}

					relative = StringUtils2.escape(relative);
					Logger2.debug(messages[15] + relative);

					paste.append(relative);
					offset += relative.length();

					paste.append(output.substring(wordEnd));
				} else {
					String blah;
					int lastSlash = currentWord.lastIndexOf("");
					if (currentWord.equals("")) {
						paste.append(messages[25]);
						offset += 2;
					}

					if (currentWord.equals("")) {
						paste.append(messages[3]);
						offset += 2;
					}

					String param = StringUtils2.escape(selectedItem
							.getTitle());

					if (lastSlash == -1) {
						paste.append(param);
						offset += param.length();
					} else {
						blah = currentWord.substring(0, lastSlash + 1);
						paste.append(blah);
						offset += blah.length();

						paste.append(param);
						offset += param.length();
					}

					paste.append(output.substring(wordEnd));
				}

				// caret goes right after the inserted text
				length += offset;

				String s1 = paste.toString();
				if (item.isEnabled() || item.isSelected()) {

					Logger2.debug(messages[1]);
					if (index > -1) {
						Logger2.debug(messages[13]);

						refresh = false;
						currentWord = item.getPath();
						if (!currentWord.endsWith("")) {
							currentWord += "";
						}

						// remember current path (for refreshing)
						currentPath = currentWord;

						SwingUtilities
						.invokeLater(new RefreshTask11(this));

					} else {
						if (!AppContext.getInstance().getPreferences()
								.isAutoInsert()) {
							dismissLater();
							StringUtils2.restoreFocus();
							return;
						}

						Logger2.debug(messages[0] + s1);
						textField.setText(s1);
						textField.setCaretPosition(length);
					}
				} else {
					if (!AppContext.getInstance().getPreferences()
							.isAutoInsert()) {
						dismissLater();
						StringUtils2.restoreFocus();
						return;
					}

					textField.setText(s1);
					textField.setCaretPosition(length);

					if (name.endsWith("")) {
						refresh = false;
					}
				}
			} else {
				if (mode == MODE_PATH) {
					paste.append(selectedItem.getTitle());
					paste.append(output.substring(wordEnd));
					String text2 = paste.toString();
					textField.selectAll();
					textField.setText(text2);
					textField.setCaretPosition(prefix.length()
							+ selectedItem.getTitle().length());

				}
			}
		}

		if (refresh) {

			SwingUtilities.invokeLater(new ServiceRunner(
					this));

		}

		this.blocked = true;
		searchField.setText("");
	}

	@Override
	public void addNewEntry() {

		Logger2.debug(messages[26] + currentPath);

		textField.getText().trim();
		list.getSelectedIndex();

		ListItem newItem = new ListItem();

		File f0 = new File(this.currentPath);
		String desktopFile = f0.getName();

		if (desktopFile.equals("")) {
			desktopFile = "";
		}

		newItem.setTitle(desktopFile);
		PathEntry item = new PathEntry(currentPath, "", "", "");
		item.setEnabled(true);
		item.setMode(PathEntry.MODE_DOUBLE);
		newItem.setParent(item);
		insertSelection(newItem);
	}

	@Override
	protected ItemHistory getAllItems() {

		ItemHistory rootHistory = new ItemHistory();

		if (host == null || host.getSession() == null) {
			return rootHistory;
		}

		SessionController managerPanel = host.getSession()
				.getController();
		DataSource filesystem = managerPanel.getState();

		final ActionHost con = host.getSession()
				.getConnection();

		String term = currentWord;

		if (mode == MODE_PATH) {
			Logger2.debug(messages[14]);

			// first word of each recent command, without duplicates
			ItemHistory recentItems = AppContext.getInstance()
					.getSettings().getCommandHistory();
			ArrayList<ListItem> out = new ArrayList<ListItem>();
			rootHistory.setItems(out);
			ListItem tmp;
			Iterator<ListItem> iterator2;
			HashSet<String> base = new HashSet<String>();
			iterator2 = recentItems.getItems().iterator();

			String existing;
			int space;
			while (iterator2.hasNext()) {
				tmp = iterator2.next();
				existing = tmp.getTitle().trim();
				space = existing.indexOf(' ');
				if (space > -1) {
					existing = existing.substring(0, space);
				}

				if (!base.contains(existing)) {
					ListItem item = new ListItem();
					item.setTitle(existing);
					out.add(item);
					base.add(existing);
				}
			}

			return rootHistory;
		}

		if (mode != MODE_COMMAND) {
			return rootHistory;
		}

		StringBuilder debug = new StringBuilder();

		Logger2.debug(debug.append(messages[19]).append(currentPath).append(messages[24]).append(currentPath).append(messages[22]).append(term).toString());
		int cacheTimeout;
		int interval = AppContext.getInstance().getSettings()
				.getIndex() * 1000 * 60;
		Long mtime;
		mtime = filesystem.getTimestamp(currentPath);
		cacheTimeout = 0;

		if (mtime != null) {
			if ((System.currentTimeMillis() - mtime) > interval) {
				cacheTimeout = 1;
			}
		}

		if (cacheTimeout == 1) {
			filesystem.invalidate(currentPath);
		}

		ArrayList<ListItem> results = filesystem
				.getItems(currentPath);

		ArrayList<ListItem> updatedItems;

		// load on cache miss
		if (results == null) {

			Logger2.debug(messages[9] + currentPath);

			managerPanel.loadDirectory(currentPath);
			updatedItems = filesystem
					.getItems(currentPath);

			ArrayList<String> paths = new ArrayList<String>();
			ArrayList<String> rights = new ArrayList<String>();

			for (ListItem o : updatedItems) {
				PathEntry item = o.getParent();
				if (item.getMode() == PathEntry.MODE_TRIPLE) {
					paths.add(item.getPath());
					rights.add(item.getExtra());
				}
			}

			if (paths.size() > 0) {
				managerPanel.resolveEntries(paths, rights);
			}

			for (ListItem o : updatedItems) {
				PathEntry item = o.getParent();

				Icon pack = StringUtils2.iconFor(item);
				if (item.getMode() == PathEntry.MODE_TRIPLE) {
					if (item.isSelected()) {
						o.setTitle(o.getTitle() + "");
						pack = StringUtils2.markedIcon;
					}
				}

				o.setIcon(pack);
			}

			// now cache our results for future use
			filesystem.putItems(currentPath, updatedItems);

		}

		updatedItems = filesystem
				.getItems(currentPath);

		ArrayList<ListItem> filteredItems = new ArrayList<ListItem>();

		String binName;

		for (ListItem tmp1 : updatedItems) {
			PathEntry parent = tmp1.getParent();

			binName = parent.getName();

			boolean include = false;
			if (!binName.equals("") && !binName.equals(messages[11])) {
				if (AppContext.getInstance().getSettings()
						.isLoaded() || !binName.startsWith("")) {
					include = true;
				}
			}

			// exact match only keeps enabled or selected entries
			if (exactMatch && !parent.isEnabled() && !parent.isSelected()) {
				include = false;
			}

			if (include) {
				filteredItems.add(tmp1);
			}
		}

		updatedItems = filteredItems;

		String countMessage = messages[4]
				+ updatedItems.size();
		Logger2.debug(countMessage);

		if (updatedItems == null) {
			updatedItems = new ArrayList<ListItem>();
		}

		rootHistory.setItems(updatedItems);
		return rootHistory;
	}

	@Override
	protected ItemHistory getExtraItems() {
		return new ItemHistory();

	}

	@Override
	public boolean accepts(ListItem other) {
		return true;
	}

	@Override
	protected String getInputText() {
		return searchField.getText().trim();
	}

	@Override
	public void onItemChanged(ListItem item, int index) {
	}

	public boolean isHintVisible() {
		return hintVisible;
	}

	public void setHintVisible(boolean hintVisible) {
		this.hintVisible = hintVisible;
		hintLabel.setVisible(hintVisible);
	}

	@Override
	public void releaseResources() {
		host = null;
		completion = null;
		currentWord = null;
		button = null;
		statusLabel = null;
		currentPath = null;
		resolvedPath = null;
	}

	@Override
	public void registerGlobalHandler() {
		AppContext.scheduler.schedule(
				new DelegatingRunnable(this), AppPaths.DEFAULT_SLOT);
	}

	static TreeView getInputField(AutoCompletePanel panel) {
		return panel.textField;
	}

	static TreeView getFilterField(AutoCompletePanel panel) {
		return panel.searchField;
	}

	private static int[] markers;

	private static final String[] messages;

	private static final int[] XOR_KEYS =
		{
			23, 90, 12, 39, 105, 31, 104
		};

	static {
		String[] decoded = new String[28];
		java.util.Arrays.fill(decoded, "");
		int count = 0;
		String blob = "";
		int blobLength = "".length();
		char segmentLength = '\u000b';
		int position = -1;
		setMarkers(null);
		int key = 113;
		boolean lastBlob = false;
		// each blob holds length-prefixed segments, xor-encoded
		while (true) {
			position++;
			char[] chars = blob.substring(position, Math.min(position + segmentLength, blob.length())).toCharArray();
			for (int j = 0; j < chars.length; j++) {
				chars[j] = (char) (chars[j] ^ (key ^ XOR_KEYS[j % 7]));
			}
			decoded[count++] = new String(chars).intern();
			if ((position += segmentLength) < blobLength) {
				segmentLength = blob.charAt(position);
				continue;
			}
			if (lastBlob) {
				break;
			}
			blob = "";
			blobLength = "".length();
			segmentLength = '\r';
			position = -1;
			key = 51;
			lastBlob = true;
		}
		messages = decoded;
		MODE_PATH = 1;
		MODE_HINT = 2;
		MODE_COMMAND = 3;
	}

	public static void setMarkers(int[]  markers) {
		AutoCompletePanel.markers = markers;
	}

	public static int[] getMarkers() {
		return AutoCompletePanel.markers;
	}

}
