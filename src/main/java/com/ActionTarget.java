package com;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.text.DefaultEditorKit;

import org.jetbrains.annotations.NotNull;

import unnamed.AppContext;
import unnamed.Language;
import unnamed.MainWindow2;

/**
 * The terminal panel: it shows the screen and history of an {@link Editor}, written by its
 * {@link TerminalModel} (whose display it is), a line at a time through {@link TextLineRenderer}.
 * The mouse selects (a click, a drag, a word on a double click, a line on a triple click:
 * {@link EditorMouseListener}, {@link PanelMouseMotionAdapter}), the wheel scrolls back into the history
 * ({@link MouseWheelHandler}) and the screen takes the panel's size in characters
 * ({@link ResizeListener}). The links that the {@link Editor} found are underlined under the pointer,
 * and a click opens one. Its actions (copy, paste, select all, and find in a {@link Document2}) are a {@link TreeNode2} of
 * {@link MenuAction2}s, shown by its popup menu. What is pasted goes to the host through the
 * model. Keys reach it through {@link LogPanel}: a key bound to one of its actions runs the
 * action, the others go to the host as the model encodes them ({@code readBytes}) or as the
 * characters they type.
 */
public class ActionTarget extends JComponent {

	private static String tokens = "";
	/** Lines scrolled per pixel that a drag goes past the panel's top or bottom. */
	static double scrollFactor = 0.1;

	private static final Color FOREGROUND = Color.BLACK;
	private static final Color BACKGROUND = Color.WHITE;

	private final Editor buffer;
	private final TerminalModel model;
	private final TerminalSettings settings = new TerminalSettings();
	private final ClipboardService clipboard = new ClipboardAccess();
	private final TerminalColorMapper palette = ColorPalette.lightPalette;
	private final Font font = new Font(Font.MONOSPACED, Font.PLAIN, 14);
	private final Font boldFont = font.deriveFont(Font.BOLD);
	final Dimension cellSize;
	private final int ascent;
	/** Repaints the panel, while it is shown, as the host's output changes it. */
	private final Timer scroller;
	private volatile boolean changed;
	final TreeNode2 actions;

	/** How far the view is scrolled back into the history: 0 or less. */
	int yOffset;
	boolean paintingMatches;
	boolean paintingHighlight;
	boolean dragging;
	boolean dragEnabled = true;
	long lastPressTime;
	long lastEventTime;
	/** The widget that holds the panel and its find bar, if any. */
	Document2 widget;
	/** The places of the find bar's text, or null. */
	private volatile MatchIndex matches;
	/** The main window that the panel lies in, if any. */
	MainWindow2 window;
	boolean keyDown;
	int keyCode;
	/** Whether a line typed waits for its host's watcher, and whether it is being typed: the watcher clears both as it takes the line ({@link WatcherThread}); nothing reads them. */
	boolean pending;
	boolean typing;
	/** Whether the key last pressed was taken already (an action, or a code sent), so that what it types is not sent. */
	private boolean keyTaken;
	IntPoint2 lastReleasePoint;
	private volatile TokenRange selection;
	/** The link under the pointer, while it is underlined there. */
	private volatile TokenRange hoveredLink;
	private IntPoint2 anchor;
	private volatile int cursorX;
	private volatile int cursorY;
	private volatile boolean cursorVisible = true;

	public ActionTarget(@NotNull Editor buffer) {
		this.buffer = buffer;
		this.model = new TerminalModel(new Display(), buffer, new StyleResolver());
		FontMetrics metrics = getFontMetrics(font);
		cellSize = new Dimension(metrics.charWidth('W'), metrics.getHeight());
		ascent = metrics.getAscent();
		setFont(font);
		setFocusable(true);
		setPreferredSize(new Dimension(buffer.getCharWidth() * cellSize.width, buffer.getLineCount() * cellSize.height));
		int shortcut = Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() | KeyEvent.SHIFT_DOWN_MASK;
		List<MenuAction2> list = List.of(
				new ConditionalMenuAction(this,
						new KeyBinding(DefaultEditorKit.copyAction, KeyStroke.getKeyStroke(KeyEvent.VK_C, shortcut)), e -> {
					copySelection(false);
					return true;
				}),
				action(DefaultEditorKit.pasteAction, KeyEvent.VK_V, shortcut, this::pasteFromClipboard),
				action(DefaultEditorKit.selectAllAction, KeyEvent.VK_A, shortcut, this::selectAllText),
				findAction().setEnabledCondition(() -> widget != null));
		actions = new TreeNode2() {
			@Override
			public List<MenuAction2> getChildren() {
				return list;
			}

			@Override
			public TreeNode2 getParent() {
				return null;
			}

			@Override
			public void setParent(TreeNode2 parent) {
			}
		};
		addMouseListener(new EditorMouseListener(this));
		addMouseMotionListener(new PanelMouseMotionAdapter(this));
		addMouseWheelListener(new MouseWheelHandler(this));
		addComponentListener(new ResizeListener(this));
		addHierarchyListener(new ShowingComponentListener(this));
		addKeyListener(new LogPanel(this));
		// Tab goes to the host rather than to the next component
		setFocusTraversalKeysEnabled(false);
		scroller = new Timer(50, e -> {
			if (changed) {
				changed = false;
				if (matches != null) {
					// the host's output moved or added lines: the find bar's places are looked for again
					widget.findBar.syncFromText();
				}
				if (widget != null) {
					widget.syncScrollBar();
				}
				repaint();
			}
		});
	}

	@Override
	public void addNotify() {
		super.addNotify();
		window = (MainWindow2) SwingUtilities.getAncestorOfClass(MainWindow2.class, this);
		scroller.start();
	}

	@Override
	public void removeNotify() {
		scroller.stop();
		super.removeNotify();
	}

	private static MenuAction2 action(String name, int key, int modifiers, Runnable run) {
		return new MenuAction2(new KeyBinding(name, KeyStroke.getKeyStroke(key, modifiers)), e -> {
			run.run();
			return true;
		});
	}

	/** Opens the widget's find bar, on the client's find key. */
	private MenuAction2 findAction() {
		unnamed.KeyBinding find = AppContext.getInstance().getSettings().getBinding(Language.keyF);
		return new MenuAction2(new KeyBinding(find.getDescription(), find.getKeyStroke()), e -> {
			widget.search();
			return true;
		});
	}

	public static String tokens() {
		return tokens;
	}

	/** The guard that the scroll bar's painter reads ({@link ScrollBarPainter2}): set, so that it marks every place. */
	static String getLabel() {
		return tokens;
	}

	/** The terminal that the host's output (through an {@link Animator}) writes to. */
	public TerminalModel getTerminal() {
		return model;
	}

	// ---- geometry ----

	int getColumnCount() {
		return buffer.getCharWidth();
	}

	int getViewHeight() {
		return getHeight();
	}

	/** The character under the point, as a buffer position (history rows are negative). */
	static IntPoint2 toPosition(ActionTarget owner, Point p) {
		int x = Math.max(0, Math.min(p.x / owner.cellSize.width, owner.getColumnCount() - 1));
		int y = Math.max(0, Math.min(p.y / owner.cellSize.height, owner.buffer.getLineCount() - 1));
		return new IntPoint2(x, y + owner.yOffset);
	}

	/** As {@link #toPosition}, but a drag may reach the end of a line and rows out of view. */
	static IntPoint2 toDragPoint(ActionTarget owner, Point p) {
		int x = Math.max(0, Math.min(p.x / owner.cellSize.width, owner.getColumnCount()));
		int y = Math.floorDiv(p.y, owner.cellSize.height) + owner.yOffset;
		return new IntPoint2(x, Math.max(-owner.buffer.getLineOverscan(), Math.min(y, owner.buffer.getLineCount() - 1)));
	}

	boolean isInTextArea(MouseEvent e) {
		return isInTextArea(e.getPoint());
	}

	boolean isInTextArea(Point p) {
		return p.x < getColumnCount() * cellSize.width && p.y < buffer.getLineCount() * cellSize.height;
	}

	/** The mouse always selects and scrolls: the panel makes no mouse reports to the host. */
	boolean acceptsEvent(MouseEvent e) {
		return true;
	}

	/** Scrolls the view by a number of lines: back into the history when negative. */
	static void scroll(ActionTarget owner, int lines) {
		owner.yOffset = Math.max(-owner.buffer.getLineOverscan(), Math.min(0, owner.yOffset + lines));
		if (owner.widget != null) {
			owner.widget.syncScrollBar();
		}
		owner.repaint();
	}

	/** Gives the screen as many characters as the panel holds. */
	static void refresh(ActionTarget owner) {
		int columns = Math.max(1, owner.getWidth() / owner.cellSize.width);
		int rows = Math.max(1, owner.getHeight() / owner.cellSize.height);
		if (columns != owner.buffer.getCharWidth() || rows != owner.buffer.getLineCount()) {
			owner.model.handle(new Size(columns, rows), Clip.User);
			// the lines are wrapped again: the selection's places no longer hold its text
			owner.selection = null;
		}
		owner.repaint();
	}

	/** The panel, as the view that the repaint loops refresh ({@link AnimationLoop}, {@link RepaintTask3}). */
	ActionTarget getDisplay() {
		return this;
	}

	ActionTarget getCanvas() {
		return this;
	}

	void refresh() {
		refresh(this);
	}

	/** Once first shown, the panel takes the focus, so that keys go to the host without a click first. */
	static void onShowing(ActionTarget owner) {
		owner.requestFocusInWindow();
	}

	static Timer getScroller(ActionTarget owner) {
		return owner.scroller;
	}

	// ---- selection and clipboard ----

	static Editor getBuffer(ActionTarget owner) {
		return owner.buffer;
	}

	public static TerminalSettings getSettings(ActionTarget owner) {
		return owner.settings;
	}

	static TokenRange getSelection(ActionTarget owner) {
		return owner.selection;
	}

	static void setSelection(ActionTarget owner, TokenRange selection) {
		owner.selection = selection;
	}

	static IntPoint2 getAnchor(ActionTarget owner) {
		return owner.anchor;
	}

	static void setAnchor(ActionTarget owner, IntPoint2 anchor) {
		owner.anchor = anchor;
	}

	/** A press of the first button starts afresh: the anchor of the last drag is forgotten. */
	void onPrimaryPress() {
		anchor = null;
	}

	void clearSelection() {
		selection = null;
	}

	/** At the end of a drag the selection is copied, when the settings say so. */
	void finishSelection() {
		if (settings.isCopyOnSelect()) {
			copySelection(false);
		}
	}

	void selectAllText() {
		selection = new TokenRange(new IntPoint2(0, -buffer.getLineOverscan()),
				new IntPoint2(getColumnCount(), buffer.getLineCount() - 1));
		repaint();
	}

	/** Copies the selected text, its last character included, to the clipboard, or to the system's selection when asked and there is one. */
	void copySelection(boolean useSelection) {
		TokenRange copied = selection;
		if (copied != null && copied.getEnd() != null) {
			Pair2<IntPoint2, IntPoint2> range = copied.expandEnd(getColumnCount());
			String text;
			buffer.beginUpdate();
			try {
				text = TextUtils.extractTextBetween(range.first, range.second, buffer);
			} finally {
				buffer.endUpdate();
			}
			clipboard.setText(text, useSelection);
		}
	}

	/** The action of the panel's named actions ({@link OwnerAction}, {@link DelegatingAction}): copy. */
	void perform() {
		copySelection(false);
	}

	/** Sends the clipboard's text to the host, between the bracketed-paste marks when the host asked for them. */
	void pasteFromClipboard() {
		String text = clipboard.getText(false);
		if (text != null && !text.isEmpty()) {
			model.writeText(model.isModeEnabled(Encoder.BracketedPasteMode)
					? "\033[200~" + text.replace("\033[201~", "") + "\033[201~" : text);
		}
	}

	void showPopupMenu(int x, int y) {
		JPopupMenu menu = new JPopupMenu();
		MenuAction2.populateMenu(menu, actions);
		menu.show(this, x, y);
	}

	// ---- keys ----

	/** Whether a pressed key is the terminal's: a key bound to one of its actions runs the action, if it is enabled, instead. */
	boolean consumes(KeyEvent e) {
		keyTaken = actions.getChildren().stream().anyMatch(action -> action.matches(e));
		MenuAction2.handleKey(actions, e);
		return !keyTaken;
	}

	/** Sends the code of a key that types no character (cursor, function and editing keys, Enter, Tab). */
	static void handlePressed(ActionTarget owner, KeyEvent e) {
		byte[] code = owner.model.readBytes(e.getKeyCode(), e.getModifiersEx());
		if (code != null) {
			owner.keyTaken = true;
			scroll(owner, -owner.yOffset);
			owner.model.writeBytes(code);
			e.consume();
		}
	}

	/** Sends the character that a key typed, control characters included. */
	static void handleTyped(ActionTarget owner, KeyEvent e) {
		char c = e.getKeyChar();
		if (!owner.keyDown || owner.keyTaken || c == KeyEvent.CHAR_UNDEFINED) {
			return;
		}
		scroll(owner, -owner.yOffset);
		owner.model.writeText(String.valueOf(c));
		e.consume();
	}

	boolean isActive() {
		return isShowing();
	}

	void setPending(boolean pending) {
		this.pending = pending;
	}

	void setActive(boolean typing) {
		this.typing = typing;
	}

	void handleReleased(KeyEvent e) {
		keyDown = false;
	}

	// ---- painting ----

	/** The find bar's places, marked where they stand. */
	static MatchIndex getTextMatcher(ActionTarget owner) {
		return owner.matches;
	}

	MatchIndex getMatches() {
		return matches;
	}

	void setMatches(MatchIndex matches) {
		this.matches = matches;
		if (widget != null) {
			widget.scrollBar.repaint();
		}
		repaint();
	}

	MatchIndex previousMatch() {
		return moveMatch(false);
	}

	MatchIndex nextMatch() {
		return moveMatch(true);
	}

	/** Moves to the place found after or before the current one and scrolls its row, when out of view, to the top. */
	private MatchIndex moveMatch(boolean forward) {
		MatchIndex found = matches;
		if (found != null && !found.getEntries().isEmpty()) {
			int row = (forward ? found.next() : found.previous()).getStart().y;
			if (row < yOffset || row >= yOffset + buffer.getLineCount()) {
				scroll(this, row - yOffset);
			}
		}
		return found;
	}

	/** The link under the pointer, while it is underlined there, or null. */
	static TokenRange getHighlight(ActionTarget owner) {
		return owner.hoveredLink;
	}

	/** Follows the pointer: the link under it shows the hand and, when its mode says so, is underlined. The Ctrl key makes no difference. */
	static void updateHover(ActionTarget owner, Point p, boolean controlDown) {
		IntPoint2 at = toPosition(owner, p);
		TokenRange hovered = null;
		owner.buffer.beginUpdate();
		try {
			Highlight link = owner.isInTextArea(p) ? linkAt(owner.buffer.getLine(at.y), at.x) : null;
			owner.setCursor(link == null ? null : Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			if (link != null && link.isUnderlinedOnHover()) {
				// the link goes on over the lines that it wraps into
				int top = at.y;
				while (top > -owner.buffer.getLineOverscan() && owner.buffer.getLine(top - 1).isWrapped() && span(owner.buffer.getLine(top - 1), link) != null) {
					top--;
				}
				int bottom = at.y;
				while (bottom < owner.buffer.getLineCount() - 1 && owner.buffer.getLine(bottom).isWrapped() && span(owner.buffer.getLine(bottom + 1), link) != null) {
					bottom++;
				}
				hovered = new TokenRange(new IntPoint2(span(owner.buffer.getLine(top), link)[0], top),
						new IntPoint2(span(owner.buffer.getLine(bottom), link)[1], bottom));
			}
		} finally {
			owner.buffer.endUpdate();
		}
		TokenRange old = owner.hoveredLink;
		if (hovered == null ? old != null : old == null || !hovered.getStart().equals(old.getStart()) || !hovered.getEnd().equals(old.getEnd())) {
			owner.hoveredLink = hovered;
			owner.repaint();
		}
	}

	/** Whether a press of the first button falls on a link. */
	static boolean isOverHighlight(ActionTarget owner, MouseEvent e) {
		return e.getButton() == MouseEvent.BUTTON1 && owner.isInTextArea(e) && highlightAt(owner, e.getPoint()) != null;
	}

	/** The link under the point, or null. */
	static Highlight highlightAt(ActionTarget owner, Point p) {
		IntPoint2 at = toPosition(owner, p);
		owner.buffer.beginUpdate();
		try {
			return linkAt(owner.buffer.getLine(at.y), at.x);
		} finally {
			owner.buffer.endUpdate();
		}
	}

	private static Highlight linkAt(Element line, int column) {
		Highlight[] found = new Highlight[1];
		int[] x = {0};
		line.forEachSegment(run -> {
			if (column >= x[0] && column < x[0] + run.length() && run.getLabel() instanceof Highlight) {
				found[0] = (Highlight) run.getLabel();
			}
			x[0] += run.length();
		});
		return found[0];
	}

	/** The first and last columns of a link on a line, or null where it is not on it. */
	private static int[] span(Element line, Highlight link) {
		int[] columns = {-1, -1, 0};
		line.forEachSegment(run -> {
			if (run.getLabel() == link) {
				columns[0] = columns[0] < 0 ? columns[2] : columns[0];
				columns[1] = columns[2] + run.length() - 1;
			}
			columns[2] += run.length();
		});
		return columns[0] < 0 ? null : columns;
	}

	static Document3 getMatchStyle(ActionTarget owner, Document3 style) {
		return style.toBuilder().setForeground(ColorValue.ofIndex(0)).setBackground(ColorValue.ofIndex(11)).build();
	}

	static Document3 getSelectionStyle(ActionTarget owner, Document3 style) {
		return style.toBuilder().setFlags(style.getFlags() ^ TerminalModel.INVERSE).build();
	}

	static Document3 getHighlightStyle(ActionTarget owner, Document3 style) {
		return style.toBuilder().setFlags(style.getFlags() | TerminalModel.UNDERLINE).build();
	}

	/** Paints a run of characters in its style, at a column and a row of the view. */
	static void paintText(ActionTarget owner, int x, int row, Document3 style, CharSlice text, Graphics2D g) {
		Color foreground = style.getForeground() == null ? FOREGROUND
				: ColorConverter2.toAwtColor(owner.palette.resolveForeground(style.getForeground()));
		Color background = style.getBackground() == null ? BACKGROUND
				: ColorConverter2.toAwtColor(owner.palette.resolveBackground(style.getBackground()));
		if ((style.getFlags() & TerminalModel.INVERSE) != 0) {
			Color swap = foreground;
			foreground = background;
			background = swap;
		}
		int left = x * owner.cellSize.width;
		int top = row * owner.cellSize.height;
		int width = text.length() * owner.cellSize.width;
		g.setColor(background);
		g.fillRect(left, top, width, owner.cellSize.height);
		if ((style.getFlags() & TerminalModel.HIDDEN) != 0) {
			return;
		}
		g.setColor(foreground);
		g.setFont((style.getFlags() & TerminalModel.BOLD) != 0 ? owner.boldFont : owner.font);
		g.drawString(text.toString().replace('\0', ' '), left, top + owner.ascent);
		if ((style.getFlags() & TerminalModel.UNDERLINE) != 0) {
			g.drawLine(left, top + owner.ascent + 1, left + width - 1, top + owner.ascent + 1);
		}
	}

	@Override
	protected void paintComponent(Graphics graphics) {
		Graphics2D g = (Graphics2D) graphics.create();
		try {
			g.setColor(BACKGROUND);
			g.fillRect(0, 0, getWidth(), getHeight());
			TextLineRenderer renderer = new TextLineRenderer(this, g);
			int rows;
			buffer.beginUpdate();
			try {
				rows = buffer.getLineCount();
				// the history may have become shorter (cleared, or wrapped again) since the view scrolled back
				yOffset = Math.max(yOffset, -buffer.getLineOverscan());
				int back = Math.min(-yOffset, rows);
				CommandHistory history = buffer.getHistory();
				if (back > 0) {
					history.forEachEntryIn(history.size() + yOffset, back, renderer, history.size() + yOffset);
				}
				buffer.getViewport().forEachEntryIn(0, rows - back, renderer, yOffset);
			} finally {
				buffer.endUpdate();
			}
			if (cursorVisible && cursorY - yOffset < rows) {
				g.setColor(FOREGROUND);
				g.drawRect(cursorX * cellSize.width, (cursorY - yOffset) * cellSize.height, cellSize.width - 1,
						cellSize.height - 1);
			}
		} finally {
			g.dispose();
		}
	}

	/** The model's display: the cursor, the bell, scrolling, the title and the mouse mode. */
	private final class Display implements Widget {
		private String title = "";

		@Override
		public void setBounds(int x, int y) {
			cursorX = x;
			cursorY = y;
			changed = true;
		}

		@Override
		public int getIndex() {
			return buffer.getLineCount();
		}

		@Override
		public int getCount() {
			return buffer.getCharWidth();
		}

		@Override
		public void setHandler(Handler handler) {
		}

		@Override
		public void reset() {
			Toolkit.getDefaultToolkit().beep();
		}

		/** The panel asks for its sizes itself ({@link ResizeListener}). */
		@Override
		public void draw(@NotNull Size request, Clip response, int frame, int step, BoundsListener bounds) {
		}

		/** Lines scrolled off the top of the screen take the selection with them. */
		@Override
		public void setRgb(int top, int lines, int count) {
			TokenRange moved = selection;
			if (top == 1 && count < 0 && moved != null && moved.getEnd() != null) {
				moved.shift(Math.max(count, -lines));
			}
			changed = true;
		}

		@Override
		public void setVisible(boolean value) {
			cursorVisible = value;
			changed = true;
		}

		@Override
		public void setEnabled(boolean enabled) {
		}

		@Override
		public void setSelected(boolean selected) {
		}

		@Override
		public String getTitle() {
			return title;
		}

		@Override
		public void setName(String name) {
			title = name;
		}

		/** The host's mouse mode: the panel makes no reports, so the mouse keeps selecting. */
		@Override
		public void setLayout(LayoutManager3 layout) {
		}

		@Override
		public boolean isReady() {
			return isShowing();
		}
	}
}
