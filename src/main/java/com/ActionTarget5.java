package com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * The second text view: lines of text in cells of one size, read from its {@link Model} and shown
 * again as it changes ({@link RefreshTask2}), with a {@link Caret} in the shape set on it, whose
 * blink restarts as the view gains or loses the focus ({@link FocusTracker}). Written from its
 * callers ({@link Caret}, {@link CharsPainter}, {@link FocusTracker}, {@link GlyphCache},
 * {@link RangeUpdater}, {@link RefreshTask2}, {@link OwnerMouseMotionAdapter}); nothing of the tree
 * creates one.
 */
public class ActionTarget5 extends JComponent {
	private static final long serialVersionUID = 1L;

	/** The view's colours. */
	record Colors(Color foreground, Color background) {
	}

	/** The text that the view shows: its lines, the lines dropped before them, and its listeners. */
	public static class Model {
		final List<String> entries = new ArrayList<>();
		private final List<Task2> listeners = new ArrayList<>();
		private final ReentrantLock lock = new ReentrantLock();
		private int offset;
		private boolean enabled = true;

		public int size() {
			return entries.size();
		}

		/** How many lines were dropped before the first one kept. */
		public int getOffset() {
			return offset;
		}

		public boolean isEnabled() {
			return enabled;
		}

		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}

		public void beginUpdate() {
			lock.lock();
		}

		public void endUpdate() {
			lock.unlock();
		}

		public void addListener(Task2 listener) {
			listeners.add(listener);
		}

		public void removeListener(Task2 listener) {
			listeners.remove(listener);
		}

		/** Adds a line, keeping at most limit lines, and tells the listeners. */
		public void addLine(String line, int limit) {
			entries.add(line);
			while (entries.size() > limit) {
				entries.remove(0);
				offset++;
			}
			for (Task2 listener : new ArrayList<>(listeners)) {
				listener.modelChanged();
			}
		}
	}

	/** The count of lines that the view holds. */
	static final class Range {
		int count;
	}

	final Colors colors = new Colors(Color.BLACK, Color.WHITE);
	final List<String> lines = new ArrayList<>();
	final Dimension cellSize;
	final Dimension size = new Dimension();
	final Range range = new Range();
	final Request request = new Request();
	/** The rows shown (its extent) and the first of them. */
	final BoundedRangeModel view = new DefaultBoundedRangeModel(0, 24, 0, 24);
	final Caret caret = new Caret(this);
	private final Model model = new Model();
	private final Font font = new Font(Font.MONOSPACED, Font.PLAIN, 14);
	private final boolean ambiguousWide = false;
	private Font currentFont = font;
	int offsetY;
	int xOffset;
	long lastFocusTime;
	boolean focusLost = true;

	public ActionTarget5() {
		FontMetrics metrics = getFontMetrics(font);
		cellSize = new Dimension(metrics.charWidth('W'), metrics.getHeight());
		setFocusable(true);
		addFocusListener(new FocusTracker(this));
		model.addListener(() -> {
			range.count = model.size();
			SwingUtilities.invokeLater(new RefreshTask2(this));
		});
	}

	static Model getModel(ActionTarget5 owner) {
		return owner.model;
	}

	static ActionTarget5 getState(ActionTarget5 owner) {
		return owner;
	}

	static BoundedRangeModel getRangeModel(ActionTarget5 owner) {
		return owner.view;
	}

	/** What the focus tracker tells of a focus change: the caret shows at once. */
	static ActionTarget5 getFocusPeer(ActionTarget5 owner) {
		return owner;
	}

	void focusChanged() {
		caret.restartBlink();
	}

	static int getBlinkRate(ActionTarget5 owner) {
		return 500;
	}

	/** The marker that the caret draws with: set, so that each shape draws only itself. */
	static String getMarker() {
		return "";
	}

	int getMarginX() {
		return xOffset;
	}

	static ActionTarget5 metrics(ActionTarget5 owner) {
		return owner;
	}

	/** Whether characters of ambiguous width take two columns. */
	boolean baseline() {
		return ambiguousWide;
	}

	static Color withAlpha(Color color, int alpha) {
		return new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
	}

	/** The style of the character under the caret: its colours swapped. */
	static Document3 resolveDocument(ActionTarget5 owner, Document3 style) {
		return style.toBuilder().setFlags(style.getFlags() ^ TerminalModel.INVERSE).build();
	}

	static ActionTarget5 getRenderer(ActionTarget5 owner) {
		return owner;
	}

	/** The view's font in a family, or the view's own where none is named. */
	Font lookup(String family) {
		return family == null ? font : new Font(family, font.getStyle(), font.getSize());
	}

	static void setCurrentPoint(ActionTarget5 owner, Font font) {
		owner.currentFont = font;
	}

	/** Paints characters at a column and row, in the background colour where inverse is asked for. */
	static void paintLine(ActionTarget5 owner, int x, int y, CharSlice text, Document3 style, Graphics2D g, boolean bold,
			boolean underline) {
		Color color = (style.getFlags() & TerminalModel.INVERSE) != 0 ? owner.colors.background() : owner.colors.foreground();
		Font font = bold ? owner.currentFont.deriveFont(Font.BOLD) : owner.currentFont;
		int baseline = y * owner.cellSize.height + g.getFontMetrics(font).getAscent();
		new CharsPainter(owner, color, font, baseline, x * owner.cellSize.width, text, text, 0, text.length()).paint(g.create());
	}

	/** The point's cell: its column and row. */
	static IntPoint2 toIntPoint(ActionTarget5 owner, Point p) {
		return new IntPoint2(p.x / owner.cellSize.width, p.y / owner.cellSize.height + owner.offsetY);
	}

	boolean accepts(MouseEvent event) {
		return isEnabled();
	}

	/** Shows the model's lines again, from the first row of the view. */
	void ao() {
		lines.clear();
		int first = Math.max(0, view.getValue() + model.getOffset());
		for (int i = first; i < model.size() && lines.size() < view.getExtent(); i++) {
			lines.add(model.entries.get(i));
		}
		size.setSize(getWidth(), getHeight());
		repaint();
	}

	@Override
	protected void paintComponent(Graphics graphics) {
		Graphics2D g = (Graphics2D) graphics.create();
		try {
			g.setColor(colors.background());
			g.fillRect(0, 0, getWidth(), getHeight());
			for (int row = 0; row < lines.size(); row++) {
				paintLine(this, 0, row, new CharSlice(lines.get(row)), Document3.DEFAULT, g, false, false);
			}
			int row = caret.getRow();
			caret.paintCursor(row >= 0 && row < lines.size() ? lines.get(row) : " ", g, Document3.DEFAULT);
		} finally {
			g.dispose();
		}
	}
}
