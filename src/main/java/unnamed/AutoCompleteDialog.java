package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import com.ActionButton;
import com.ActionHost;
import com.Document2;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXList;

public abstract class AutoCompleteDialog extends JDialog implements Searchable {
	private static final long serialVersionUID = 8240103043552506040L;
	protected ItemTableModel2 model;
	protected ServerTable table;
	JScrollPane scrollPane;
	JScrollPane listScrollPane;
	String constraint;
	int caretPosition;
	boolean busy;
	boolean compact;
	String pattern;
	boolean wrapped;
	protected ActionButton extraButton;
	Dimension customSize;
	Document2 document;
	boolean shown;
	String lastText;
	boolean autoSelect;
	boolean pendingRefresh;
	boolean fromKeyboard;
	int maxHeight;
	int width;
	protected TreeView textField;
	protected TreeView searchField;
	protected ActionButton actionButton;
	long lastClickTime;
	long lastHideTime;
	boolean loading;
	static JDialog dialog;
	static JFrame frame;
	boolean keepOpen;
	boolean filterEnabled;
	boolean animated;
	long timestamp;
	boolean allowNew;
	boolean hideButton;
	AutoCompletePanel itemModel;
	protected JPanel contentPanel;
	boolean sorted;
	boolean multiSelect;
	boolean leftAligned;

	public int getVisibleRows() {
		return visibleRows;
	}

	public int getColumns() {
		return columns;
	}

	TransparentPanel rootPanel;
	int counter;
	long lastShowTime;
	boolean selectable;
	boolean dirty;
	Window owner;
	JPanel footerPanel;
	boolean showHeader;
	boolean extraButtonShown;
	protected ItemListModel listModel;
	public long lastEventTime;
	protected JXList list;
	boolean reversed;
	boolean withLabel;
	ItemCellRenderer itemRenderer;
	int columns;
	int pageCount;
	int rowsPerPage;
	HighlightCellRenderer highlighter;
	protected boolean blocked;
	int savedCaret;
	protected boolean ignoreFocus;
	protected MouseListener mouseHandler;
	int visibleRows;
	int maxCellWidth;
	int cellHeight;
	boolean keepText;
	AWTEventListener eventListener;
	/** An obfuscator guard: unset, the normal path. */
	static String lastQuery;
	int lastKeyCode;
	boolean keyDown;
	boolean committing;
	boolean nearListEnd;
	/** The field that the popup completes, and the button that opens it: a press on either does not close it. */
	java.awt.Component anchor;
	java.awt.Component trigger;
	OverlayPanel preview;

	public static String getLastQuery() {
		return lastQuery;
	}

	/** Runs what the field holds, the popup closed. */
	void submitQuery(String text) {
		dismiss();
		submitCommand(text);
	}

	/** Takes the item chosen from the list, or from the table. */
	void openItem(ListItem item) {
		if (reversed) {
			insertSelection(item);
		} else {
			onItemChosen(item, table.getSelectedRow());
		}
	}

	/** Takes what the filter field names when no item is chosen. */
	void submitSearch() {
		addNewEntry();
	}
	private static final String[] strings;

	public void setColumns(int columns) {
		this.columns = columns;
	}

	public void setVisibleRows(int visibleRows) {
		this.visibleRows = visibleRows;
	}

	public void setPopupSize(int width, int height) {
		this.width = width;
		maxHeight = height;
		setSize(this.width, height);
	}

	public AutoCompleteDialog(TreeView textField, boolean compact, boolean showTitle) {
		this(textField, true, false, compact, showTitle, false, true);
		this.highlighter.setSplitWords(true);
	}

	public AutoCompleteDialog(TreeView textField, boolean compact) {
		this(textField, true, false, compact, false, false, false);
	}

	public AutoCompleteDialog(TreeView textField,
			boolean hasTitle, boolean hideLabel,
			boolean compact, boolean showTitle, boolean reversed,
			boolean showTitle2) {
		this.constraint = strings[26];
		this.caretPosition = 0;
		this.busy = false;
		this.compact = false;
		this.pattern = strings[21];
		this.wrapped = false;
		this.customSize = null;
		this.shown = false;
		this.lastText = "";
		this.autoSelect = true;
		this.pendingRefresh = false;
		this.fromKeyboard = false;
		this.maxHeight = 400;
		this.width = 450;
		this.lastClickTime = -1;
		this.loading = false;
		this.keepOpen = true;
		this.filterEnabled = true;
		this.animated = true;
		this.allowNew = true;
		this.hideButton = false;
		this.multiSelect = false;
		this.leftAligned = true;
		this.selectable = true;
		this.dirty = false;
		this.showHeader = true;
		this.reversed = false;
		this.withLabel = false;
		this.blocked = false;
		this.savedCaret = -1;
		this.ignoreFocus = false;
		this.maxCellWidth = 0;
		this.cellHeight = 0;
		this.keepText = false;
		this.withLabel = showTitle2;
		this.reversed = reversed;
		this.extraButtonShown = showTitle;
		this.showHeader = compact;

		this.allowNew = hasTitle;
		this.hideButton = hideLabel;
		setUndecorated(true);
		setAlwaysOnTop(true);
		this.textField = textField;
		this.anchor = textField;
		this.contentPanel = new JPanel();
		this.contentPanel.setOpaque(false);
		this.contentPanel.setLayout(new MigLayout(strings[12],
				strings[0], strings[8]));
		if (showTitle) {
			this.extraButton = new ActionButton(strings[19]);
			this.contentPanel.add(this.extraButton);
		}
		if (!hideLabel) {
			this.actionButton = new ActionButton(strings[27]);
			applyBorders();
			this.contentPanel.add(this.actionButton);
			this.actionButton.setFocusable(false);
			this.trigger = this.actionButton;
			textField.setContentPane(this.contentPanel);
			this.actionButton.addActionListener(new WindowBoundsUpdater(this));
		}
		this.searchField = new TreeView();
		this.searchField.setFocusTraversalKeysEnabled(false);
		this.searchField.setHint(strings[29]);
		this.searchField.setBackground(new Color(255, 255, 255));
		TextContextMenu.attach(this.searchField);
		this.searchField.getDocument().addDocumentListener(
				new DocumentChangeListener2(this));

		addWindowFocusListener(new WindowFocusHandler(this));
		setFocusable(true);
		setAlwaysOnTop(true);
		this.searchField.addKeyListener(new KeyNavigationListener(this,
				reversed));
		textField.addKeyListener(new KeyNavListener(this, hideLabel));
		setSize(new Dimension(this.width, this.maxHeight));
		initComponents();
		this.caretPosition = textField.getCaretPosition();
	}

	public void onOpen() {
	}

	public boolean wasShownRecently() {
		long now = System.currentTimeMillis() - this.lastEventTime;
		return now > 500L ? false : true;
	}

	void clearIfEmpty() {
		if (this.searchField.getText().trim().length() == 0)
			this.searchField.setContentPane(null);
	}

	public void applyBorders() {
		this.actionButton.setBorder(BorderFactory.createEmptyBorder(3, 10, 3,
				10));
		if (this.extraButton != null)
			this.extraButton.setBorder(BorderFactory.createEmptyBorder(3, 10,
					3, 10));
	}

	public abstract boolean accepts(ListItem paramListItem);

	protected abstract ItemHistory getAllItems();

	protected abstract ItemHistory getExtraItems();

	protected abstract void submitCommand(String paramString);

	protected abstract void insertSelection(ListItem paramListItem);

	protected abstract void selectItem(ListItem paramListItem, int paramInt);

	protected abstract void handleKey(KeyEvent paramKeyEvent);

	protected abstract String getInputText();

	void computeCellSizes() {
		this.maxCellWidth = 0;
		this.cellHeight = 0;
		if (this.itemRenderer == null)
			return;
		for (int i = 0; i < this.listModel.getSize(); i++) {
			ListItem item = this.listModel.getElementAt(i);
			Dimension size = this.itemRenderer
					.getListCellRendererComponent(this.list, item, i, false, false)
					.getPreferredSize();
			this.maxCellWidth = Math.max(size.width, this.maxCellWidth);
			this.cellHeight = size.height;
		}
	}

	public void scrollToItem(int x) {
		if (this.itemRenderer != null)
			this.itemRenderer.setFixedWidth(x);
	}

	public Rectangle computeBounds() {
		computeCellSizes();
		int height = 0;
		int width = 0;
		Logger2.debug(strings[13] + this.listModel.getSize());
		if (!this.reversed) {
			int rowHeight = this.table.getRowHeight();
			height = this.table.getPreferredSize().height
					+ this.footerPanel.getPreferredSize().height + 2;
			if (height > this.maxHeight)
				height = this.maxHeight;
			else if (height < rowHeight)
				height = rowHeight;
			width = getWidth();
		} else {
			int smallListColumns = 3;
			int n = this.listModel.getSize();
			if (n < this.columns) {
				this.rowsPerPage = n;
				this.pageCount = 1;
			} else {
				this.rowsPerPage = this.columns;
				this.pageCount = n / this.columns;
				float remainder = n % this.columns;
				if (remainder > 0.0F) {
					this.pageCount += 1;
				}
			}
			height = this.rowsPerPage * this.cellHeight
					+ this.footerPanel.getPreferredSize().height + 5;
			if (n == 0)
				height = this.footerPanel.getPreferredSize().height;
			int standardWidth = this.pageCount > smallListColumns ? smallListColumns
					: this.pageCount;

			int columnsWidth = standardWidth * this.maxCellWidth + 5;
			int fittingWidth = 0;
			for (int i = 0; i < this.pageCount; i++) {
				int columnEnd = (i + 1) * this.maxCellWidth;
				if (columnEnd < this.visibleRows)
					fittingWidth = (i + 1) * this.maxCellWidth + 5;
			}
			width = Math.max(columnsWidth, fittingWidth);
			int minWidth = 200;
			if (width < minWidth) {
				width = minWidth;
			}
			if (this.pageCount * this.maxCellWidth > width) {
				height += 10;
			}
			if (width < this.footerPanel.getPreferredSize().width) {
				width = this.footerPanel.getPreferredSize().width;
			}
			this.listScrollPane.getHorizontalScrollBar().setUnitIncrement(20);
		}
		Point location = this.textField.getLocationOnScreen();
		Rectangle bounds = new Rectangle();
		bounds.x = location.x;
		if (this.getLoading())
			bounds.y = (location.y + this.textField.getHeight());
		else {
			bounds.y = (location.y - height);
		}
		bounds.width = width;
		bounds.height = height;
		if (this.leftAligned)
			bounds.x += this.textField.getWidth() - getWidth();
		Logger2.debug(strings[3] + this.listModel.getSize());
		return bounds;
	}

	public void selectLast() {
		if (!getLoading()) {
			if (this.table.getRowCount() > 0) {
				int index = this.table.getRowCount() - 1;
				ItemHistory e = getExtraItems();
				if (e != null)
					index -= e.getItems().size();
				this.table.getSelectionModel().setSelectionInterval(index,
						index);
				this.table.scrollRectToVisible(new Rectangle(this.table
						.getCellRect(index, 0, true)));
			}
		} else if (this.table.getRowCount() > 0) {
			int index = 0;
			ItemHistory e = getExtraItems();
			if (e != null)
				index += e.getItems().size();
			this.table.getSelectionModel().setSelectionInterval(index, index);
			this.table.scrollRectToVisible(new Rectangle(this.table
					.getCellRect(index, 0, true)));
		}

		int index = 0;
		if (this.listModel.getSize() > 0)
			this.list.setSelectedIndex(index);
		if (this.list.getCellBounds(index, index) != null)
			this.list.scrollRectToVisible(this.list.getCellBounds(index, index));
	}

	public void selectPrevious() {
		if (!this.reversed) {
			if (getLoading()) {
				int index = this.table.getSelectedRow();
				index--;
				if (index < 0) {
					dismissLater();
					return;
				}
				if (index < 0)
					index = this.table.getRowCount() - 1;
				this.table.getSelectionModel().setSelectionInterval(index, index);
				((JComponent) this.table.getParent().getParent())
						.scrollRectToVisible(new Rectangle(0, 0, 0, 0));
				((JComponent) this.table.getParent()).scrollRectToVisible(
						new Rectangle(0, 0, 0, 0));
				this.table.scrollRectToVisible(new Rectangle(0, 0, 0, 0));
			} else {
				int index = this.table.getSelectedRow();
				index--;
				if (index < 0)
					index = this.table.getRowCount() - 1;
				this.table.getSelectionModel().setSelectionInterval(index, index);
				this.table.scrollRectToVisible(new Rectangle(this.table
						.getCellRect(index, 0, true)));
			}
			return;
		}
		int index = 0;
		if (this.listModel.getSize() > 0) {
			index = this.list.getSelectedIndex();
			if (index == -1) {
				index = 0;
			} else {
				index--;
				if (index < 0)
					index = this.listModel.getSize() - 1;
			}
			this.list.setSelectedIndex(index);
		}
		Rectangle rect = this.list.getCellBounds(index, index);
		if (rect != null)
			this.list.scrollRectToVisible(rect);
	}

	public void selectNext() {
		if (!this.reversed) {
			if (!getLoading()) {
				int index = this.table.getSelectedRow();
				index++;
				if (index <= this.table.getRowCount() - 1)
					this.table.getSelectionModel().setSelectionInterval(index, index);
				this.table.scrollRectToVisible(new Rectangle(this.table
						.getCellRect(index, 0, true)));
			} else {
				int index = this.table.getSelectedRow();
				index++;
				if (index <= this.table.getRowCount() - 1)
					this.table.getSelectionModel().setSelectionInterval(index, index);
				this.table.scrollRectToVisible(new Rectangle(this.table
						.getCellRect(index, 0, true)));
			}
			return;
		}
		int index = this.list.getSelectedIndex();
		if (index == -1) {
			index = 0;
		} else {
			index++;
			if (index > this.listModel.getSize() - 1)
				index = 0;
		}
		this.list.setSelectedIndex(index);
		Rectangle rect = this.list.getCellBounds(index, index);
		if (rect != null)
			this.list.scrollRectToVisible(rect);
	}

	public boolean isFocusElsewhere() {
		boolean b = false;
		if (this.textField.getDataModel() == null
				|| this.textField.getDataModel().equals(this))
			return b;
		b = true;
		return b;
	}

	public void showLater() {
		TaskRunner3 r = new TaskRunner3(this);
		SwingUtilities.invokeLater(r);
	}

	protected void showPopup() {
		this.savedCaret = this.textField.getCaretPosition();
		Logger2.debug(strings[24] + this.listModel.getSize());
		if ((this.lastClickTime > 0L)
				&& (System.currentTimeMillis() - this.lastClickTime < 200L)) {
		}
		this.lastShowTime = System.currentTimeMillis();
		this.lastHideTime = System.currentTimeMillis();
		scrollToEnd();

		Rectangle bounds = computeBounds();
		setBounds(bounds);

		if (!isVisible()) {
			this.table.clearSelection();

			setVisible(true);
			if (!this.reversed)
				selectLast();
			Helpers.register(this);
		}
		this.textField.setDataModel(this);
		if (!this.reversed) {
			if (table.getRowCount() > 0)
				this.rootPanel.add(this.scrollPane, this.constraint, 0);
			else
				this.rootPanel.remove(this.scrollPane);
		} else {
			if (this.listModel.getSize() > 0)
				this.rootPanel.add(this.listScrollPane, this.constraint, 0);
			else {
				this.rootPanel.remove(this.listScrollPane);
			}
			if (Helpers.isBlank(this.searchField.getText())) {
				this.list.clearSelection();
			}

		}
		validate();
		doLayout();
		if (!this.keepText)
			this.searchField.setText("");
		this.keepText = false;
		Rectangle r = new Rectangle();
		this.list.scrollRectToVisible(r);
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
	}

	public void scrollToEnd() {
		int n = this.table.getRowCount() - 1;
		if (!getLoading()) {
			if (n > -1)
				this.table.scrollRectToVisible(new Rectangle(this.table
						.getCellRect(n, 0, true)));
			JScrollBar vertical = this.scrollPane.getVerticalScrollBar();
			vertical.setValue(vertical.getMaximum());
		} else {
			if (n > -1)
				this.table.scrollRectToVisible(new Rectangle(0, 0));
			this.scrollPane.getVerticalScrollBar().setValue(0);
		}
	}

	public void dismissLater() {
		Logger2.debug(strings[5]);
		RefreshTask8 r = new RefreshTask8(this);
		SwingUtilities.invokeLater(r);
	}

	public void dismiss() {
		Logger2.debug(strings[23]);
		this.fromKeyboard = false;
		if (isVisible()) {
			SwingUtilities.invokeLater(new HideWindowTask(this));
			this.shown = false;
		}
		this.textField.setDataModel((AutoCompleteDialog) null);
	}

	void forwardKey(KeyEvent e) {
		if (this.document == null)
			return;
		ActionHost host = this.document.getCurrentHost();
		if (host != null && host.isAvailable())
			this.document.getEditor().dispatchEvent(e);
	}

	void initComponents() {
		if (DebugMode.isEnabled()) {
		}
		this.rootPanel = new TransparentPanel();
		this.rootPanel.setLayout(new MigLayout(strings[15],
				strings[7], strings[1]));
		setContentPane(this.rootPanel);
		this.rootPanel.setBorder(BorderFactory.createLineBorder(new Color(170,
				170, 170)));
		this.model = new ItemTableModel2();
		this.table = new ServerTable(this.model, this.showHeader);
		this.table.setOpaque(false);
		this.table.setDialog(this);
		this.highlighter = new HighlightCellRenderer();
		this.highlighter.setLimited(true);
		this.table.setDefaultRenderer(Object.class, this.highlighter);
		this.table.addMouseListener(new RowSelectionMouseListener(this));
		this.table.getSelectionModel().addListSelectionListener(
				new TableSelectionListener3(this));
		OverlayPanel popup = new OverlayPanel();
		this.preview = popup;
		popup.setContent(this.table, this.table.getHeaderComponent());
		this.scrollPane = Helpers.createScrollPane(popup);
		this.scrollPane.setOpaque(false);
		this.scrollPane.getViewport().setOpaque(false);
		this.scrollPane.setAutoscrolls(true);
		this.list = new JXList();
		this.list.setFocusable(false);
		this.list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.list.addComponentListener(new ListResizeListener(this));
		this.itemRenderer = new ItemCellRenderer();
		this.list.setCellRenderer(this.itemRenderer);
		this.list.setAutoscrolls(true);
		this.list.setLayoutOrientation(JList.VERTICAL_WRAP);
		this.listModel = new ItemListModel();
		this.list.setModel(this.listModel);
		this.listModel.addItem(new ListItem(strings[22], strings[9]));
		this.mouseHandler = new PopupMouseAdapter2(this);
		this.list.addMouseListener(new ListClickListener(this));
		this.list.addMouseListener(this.mouseHandler);
		this.listScrollPane = Helpers.createListScrollPane(this.list);
		this.listScrollPane.setOpaque(false);
		this.listScrollPane.getViewport().setOpaque(false);
		this.listScrollPane.setAutoscrolls(true);
		this.listScrollPane.getVerticalScrollBar().addAdjustmentListener(
				new ScrollSyncListener(this, popup));

		this.footerPanel = new JPanel();
		this.footerPanel.setLayout(new MigLayout(strings[15],
				strings[8], strings[10]));
		this.rootPanel.add(this.footerPanel, strings[11]);
		JPanel p = new JPanel();
		p.setLayout(new MigLayout(strings[17], strings[8],
				strings[4]));
		JButton b = new JButton(strings[14]);
		if (this.showHeader) {
			this.footerPanel.add(p, strings[20]);
			if (this.withLabel) {
				JLabel l = new JLabel(strings[25]);
				l.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
				p.add(l);
			}
			p.add(b, strings[28]);
		}
		b.addActionListener(new ClearAllListener(this));
		JLabel filler = new JLabel();
		p.add(filler, strings[2]);
		if (this.allowNew) {
			this.footerPanel.add(this.searchField,
					strings[18]);
		}
		refreshItems();
		this.textField.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
		this.searchField.getDocument().addDocumentListener(
				new DocumentChangeListener3(this));
		this.eventListener = new OutsideClickListener(this);
	}

	@Override
	public void onItemChosen(ListItem item, int index) {
		ItemHistory e = getAllItems();
		e.moveToFront(item);
		selectItem(item, index);
	}

	public void disposeDialog() {
		Toolkit.getDefaultToolkit()
				.removeAWTEventListener(this.eventListener);
		setVisible(false);
		dispose();
	}

	void closeQuietly() {
		if (!isVisible())
			return;
		dismissLater();
		if (this.table.getSelectedRow() > -1) {
		}
		this.autoSelect = false;
	}

	int countMatches(String input, ArrayList<String> tokens) {
		ArrayList<String> inputWords = new ArrayList<>();
		Matcher m = Pattern.compile(this.pattern).matcher(input);
		while (m.find()) {
			inputWords.add(m.group());
		}
		int weight = 0;
		HashSet<String> includedTokens = new HashSet<>();
		HashSet<String> includedWords = new HashSet<>();
		for (String token : tokens) {
			if (includedTokens.contains(token))
				continue;
			// each token counts at most one input word, and each word only once
			for (String inputWord : inputWords) {
				if (inputWord.contains(token)
						&& !includedWords.contains(inputWord)) {
					weight += 1;
					includedWords.add(inputWord);
					break;
				}
			}
			includedTokens.add(token);
		}
		return weight;
	}

	protected void onReset() {
	}

	public synchronized void refreshItems() {
		this.model.clear();
		ItemHistory history = getAllItems();
		Logger2.debug(strings[6] + history.getItems().size());
		ArrayList<ListItem> allItems = history.getItems();
		String filter = getInputText().toLowerCase();
		if (!this.filterEnabled)
			filter = "";
		ArrayList<String> tokens = new ArrayList<>();
		Matcher m = Pattern.compile(this.pattern).matcher(filter);
		while (m.find()) {
			tokens.add(m.group());
		}
		String prefix = filter;
		int spaceIndex = filter.indexOf(" ");
		if (spaceIndex > -1) {
			prefix = filter.substring(0, spaceIndex);
		}
		for (ListItem item : allItems) {
			String name = item.getTitle().toLowerCase();
			int weight = countMatches(name, tokens);
			item.setWeight(weight);
		}
		ArrayList<ListItem> sortedItems = (ArrayList<ListItem>) allItems
				.clone();
		sortByName(sortedItems);
		ArrayList<ListItem> prefixList = new ArrayList<>();
		for (ListItem item : sortedItems) {
			String name = item.getTitle().toLowerCase();
			if (name.startsWith(prefix)) {
				prefixList.add(0, item);
			}
		}
		// items starting with the first word move to the front
		for (ListItem prefixedItem : prefixList) {
			sortedItems.remove(prefixedItem);
			sortedItems.add(0, prefixedItem);
		}
		boolean filterNotEmpty = !filter.equals("");
		if (getLoading()) {
			ArrayList<ListItem> reversedItems = new ArrayList<>();
			for (int i2 = 0; i2 < sortedItems.size(); i2++) {
				reversedItems.add(sortedItems.get(sortedItems.size() - 1 - i2));
			}
			sortedItems = reversedItems;
		}
		ItemHistory extraHistory = getExtraItems();
		if (extraHistory != null) {
			ArrayList<ListItem> extraItems = extraHistory.getItems();
			for (ListItem extraItem : extraItems) {
				sortedItems.add(0, extraItem);
			}
		}
		for (int i2 = 0; i2 < sortedItems.size(); i2++) {
			ListItem item = sortedItems.get(sortedItems.size()
					- i2 - 1);
			boolean show = true;
			if ((filterNotEmpty) && (!this.multiSelect)) {
				show = item.getWeight() != 0;
			}
			if ((this.sorted) && (item.getWeight() > 0)) {
				item.setSelected(true);
			} else {
				item.setSelected(false);
			}
			if ((show) && accepts(item) && (!this.reversed)) {
				this.model.addRow(item);
			}
		}
		if (this.reversed) {
			this.listModel.clear();
			for (int i2 = 0; i2 < sortedItems.size(); i2++) {
				ListItem item = sortedItems.get(i2);
				boolean show = true;
				if ((filterNotEmpty) && (!this.multiSelect)) {
					show = item.getWeight() != 0;
				}
				if ((this.sorted) && (item.getWeight() > 0)) {
					item.setSelected(true);
				} else {
					item.setSelected(false);
				}
				if ((show) && accepts(item)) {
					this.listModel.addItem(item);
				}
			}
			this.listModel.refresh();
			this.list.clearSelection();

			Logger2.debug(strings[16]
					+ history.getItems().size() + " " + sortedItems.size() + " "
					+ this.listModel.getSize());
		}
	}

	void sortByName(ArrayList<ListItem> list) {
		Collections.sort(list, new ScoreComparator(this));
	}

	void sortByScore(ArrayList<ListItem> list) {
		Collections.sort(list, new ValueComparator(this));
	}

	void reverseInto(ArrayList<ListItem> src, ArrayList<ListItem> dest) {
		for (int i = 0; i < src.size(); i++)
			dest.add(src.get(src.size() - i - 1));
	}

	public boolean isReversed() {
		return this.reversed;
	}

	public void setReversed(boolean reversed) {
		this.reversed = reversed;
	}

	public Dimension getCustomSize() {
		return this.customSize;
	}

	public void setCustomSize(Dimension customSize) {
		this.customSize = customSize;
	}

	public boolean isShown() {
		return this.shown;
	}

	public void setShown(boolean shown) {
		this.shown = shown;
	}

	public boolean isAutoSelect() {
		return this.autoSelect;
	}

	public void setAutoSelect(boolean autoSelect) {
		this.autoSelect = autoSelect;
	}

	public String getLastText() {
		return this.lastText;
	}

	public void setLastText(String lastText) {
		this.lastText = lastText;
	}

	public boolean isPendingRefresh() {
		return this.pendingRefresh;
	}

	public void setPendingRefresh(boolean pendingRefresh) {
		this.pendingRefresh = pendingRefresh;
	}

	public ServerTable getTableModel() {
		return this.table;
	}

	public void setTableModel(ServerTable tableModel) {
		this.table = tableModel;
	}

	public boolean isFromKeyboard() {
		return this.fromKeyboard;
	}

	public boolean getLoading() {
		return this.loading;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public boolean isKeepOpen() {
		return this.keepOpen;
	}

	public void setKeepOpen(boolean keepOpen) {
		this.keepOpen = keepOpen;
	}

	public boolean isFilterEnabled() {
		return this.filterEnabled;
	}

	public void setFilterEnabled(boolean filterEnabled) {
		this.filterEnabled = filterEnabled;
	}

	public boolean isAnimated() {
		return this.animated;
	}

	public void setAnimated(boolean animated) {
		this.animated = animated;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public boolean isAllowNew() {
		return this.allowNew;
	}

	public AutoCompletePanel getItemModel() {
		return this.itemModel;
	}

	public void setItemModel(AutoCompletePanel itemModel) {
		this.itemModel = itemModel;
	}

	public boolean isSorted() {
		return this.sorted;
	}

	public void setSorted(boolean sorted) {
		this.sorted = sorted;
	}

	public boolean isMultiSelect() {
		return this.multiSelect;
	}

	public void setMultiSelect(boolean multiSelect) {
		this.multiSelect = multiSelect;
	}

	public boolean isLeftAligned() {
		return this.leftAligned;
	}

	public void setLeftAligned(boolean leftAligned) {
		this.leftAligned = leftAligned;
	}

	public TreeView getTextField() {
		return this.textField;
	}

	public void setTextField(TreeView textField) {
		this.textField = textField;
	}

	public boolean isSelectable() {
		return this.selectable;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public boolean isDirty() {
		return this.dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public boolean isShowHeader() {
		return this.showHeader;
	}

	public void setShowHeader(boolean showHeader) {
		this.showHeader = showHeader;
	}

	public JButton getExtraButton() {
		return this.extraButton;
	}

	public void setExtraButton(ActionButton extraButton) {
		this.extraButton = extraButton;
	}

	public JPanel getFooterPanel() {
		return this.footerPanel;
	}

	public void releaseResources() {
		this.model = null;
		this.table = null;
		this.scrollPane = null;
		this.listScrollPane = null;
		this.constraint = null;
		this.pattern = null;
		this.customSize = null;
		this.document = null;
		this.lastText = null;
		this.textField = null;
		this.searchField = null;
		this.actionButton = null;
		this.itemModel = null;
		this.contentPanel = null;
		this.rootPanel = null;
		this.owner = null;
		this.footerPanel = null;
		this.extraButton = null;
		this.listModel = null;
		this.list = null;
		this.itemRenderer = null;
		this.highlighter = null;
		this.eventListener = null;
	}

	public void registerGlobalHandler() {
		TaskScheduler.shared.scheduleTask(new InvokeNTask(this), Config4.DEFAULT);
	}

	static {
		String[] table = new String[30];
		java.util.Arrays.fill(table, "");
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		char partLength = '\u000b';
		int index = -1;
		int key = 88;
		boolean lastBlock = false;
		while (true) {
			index++;
			char[] chars = packed.substring(index, Math.min(index + partLength, packed.length())).toCharArray();
			for (int pos = 0; pos < chars.length; pos++) {
				int mask;
				switch (pos % 7) {
				case 0:
					mask = 58;
					break;
				case 1:
					mask = 125;
					break;
				case 2:
					mask = 100;
					break;
				case 3:
					mask = 101;
					break;
				case 4:
					mask = 80;
					break;
				case 5:
					mask = 124;
					break;
				default:
					mask = 34;
					break;
				}
				chars[pos] = (char) (chars[pos] ^ (key ^ mask));
			}
			table[count++] = new String(chars).intern();
			index += partLength;
			if (index < packedLength) {
				partLength = packed.charAt(index);
				continue;
			}
			if (lastBlock)
				break;
			packed = "";
			packedLength = "".length();
			partLength = '\u0012';
			index = -1;
			key = 40;
			lastBlock = true;
		}
		strings = table;
		frame = new JFrame();
		frame.setBounds(100, 100, 100, 100);
		dialog = new JDialog();
		dialog.setSize(0, 0);
	}

}
