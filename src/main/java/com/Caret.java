package com;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Draws the text caret and handles its blinking.
 */
public class Caret {

	final ActionTarget5 owner;

	/**
	 * Model data object
	 */
	protected IntPoint2 model;

	/**
	 * Current display style
	 */
	private Handler style;

	/**
	 * If the caret is enabled
	 */
	private boolean enabled;

	/**
	 * If the caret may blink
	 */
	private boolean focusable;

	/**
	 * Time of the last caret toggle
	 */
	private long lastToggle;


	/**
	 * If the caret was just restarted and stays shown
	 */
	private boolean dirty;

	/**
	 * If the caret is currently visible
	 */
	private boolean visible;


	public Caret(final ActionTarget5 owner) {
		this.owner = owner;
		this.model = new IntPoint2();

		this.style = Handler.BLINK_BLOCK;
		this.enabled = true;
		this.focusable = true;
	}


	public void setColumn(final int a) {
		this.model.x = a;
		restartBlink();
	}


	public void setRow(final int a) {
		this.model.y = a;
		restartBlink();
	}


	/**
	 * Get the current column line for the caret.
	 *
	 * @return Column
	 */
	public int getColumn() {
		if (ActionTarget5.getModel(this.owner) != null)
			return ActionTarget5.getModel(this.owner).size() - 1;
		return this.model.x;
	}


	/**
	 * Get the current row line for the caret.
	 *
	 * @return Row
	 */
	public int getRow() {
		return this.model.y - 1 - this.owner.offsetY;
	}


	public void setEnabled(final boolean enabled) {
		this.enabled = enabled;
	}


	/**
	 * Set if the caret may blink.
	 *
	 * @param a Blinking allowed
	 */
	public void setFocusable(final boolean a) {
		this.focusable = a;
	}


	/**
	 * Returns whether blinking is allowed and the blink rate is positive.
	 *
	 * @return Is Blinking
	 */
	public boolean isBlinking() {
		return this.focusable && ActionTarget5.getBlinkRate(this.owner) > 0;
	}


	public void restartBlink() {
		this.dirty = true;
		this.lastToggle = System.currentTimeMillis();
		this.owner.repaint();
	}


	private boolean isBlinkDue(final long a) {
		return a - this.lastToggle > ActionTarget5.getBlinkRate(this.owner);
	}


	/**
	 * Tells the caret to toggle its state and update it graphically.
	 */
	public void blink() {
		if (!this.owner.isFocusOwner()) {
			return;
		}
		else {
			final long time = System.currentTimeMillis();
			if (isBlinkDue(time)) {
				this.visible = !this.visible;
				this.lastToggle = time;
				this.dirty = false;
				this.owner.repaint();
			}

			return;
		}
	}


	/**
	 * @return the state following the blink cycle
	 */
	private ChunkPlan getBlinkState() {
		if (!isBlinking() || this.dirty || this.visible) {
			return ChunkPlan.SHOWING;
		}
		else {
			return ChunkPlan.HIDDEN;
		}
	}


	/**
	 * @return the state the caret is drawn in
	 */
	private ChunkPlan getDisplayState() {
		if (!this.enabled) {
			return ChunkPlan.HIDDEN;
		}
		else if (!this.owner.isFocusOwner()) {
			return ChunkPlan.NO_FOCUS;
		}
		else {
			return getBlinkState();
		}
	}


	/**
	 * Paints the caret for a single line.
	 *
	 * @param s The line text.
	 * @param g The graphics object to be painted.
	 * @param f The document object.
	 */
	void paintCursor(final String s, final Graphics2D g, final Document3 f) {
		final String marker = ActionTarget5.getMarker();
		final ChunkPlan blinkState = getDisplayState();
		if (blinkState != ChunkPlan.HIDDEN) {
			final int caretX = getColumn();
			final int caretY = getRow();
			if (caretY < 0 || caretY >= this.owner.lines.size()) {
				return;
			}
			final CharSlice buf = new CharSlice(s);
			final int pixelX = caretX * this.owner.cellSize.width + this.owner.getMarginX();
			final int pixelY = caretY * this.owner.cellSize.height;
			final int columnCount = CharDecoder.measure(buf.getChars(), buf.getOffset(), buf.length(), ActionTarget5.metrics(this.owner).baseline());
			final int pixelHeight = Math.min(this.owner.cellSize.height, this.owner.getHeight() - pixelY);
			final int pixelWidth = Math.min(columnCount * this.owner.cellSize.width, this.owner.getWidth() - pixelX);
			final int lineWidth = 2;
			final Color color = ActionTarget5.withAlpha(this.owner.colors.foreground(), 255);

			switch (StyleIndex.values[this.style.ordinal()]) {
				case 1:
				case 2:
					if (blinkState == ChunkPlan.SHOWING) {
						final Document3 matrix = ActionTarget5.resolveDocument(this.owner, f);
						ActionTarget5.setCurrentPoint(this.owner, ActionTarget5.getRenderer(this.owner).lookup(matrix.getFamily()));
						g.setColor(ActionTarget5.withAlpha(this.owner.colors.foreground(), 255));

						g.setColor(color);
						g.fillRect(pixelX, pixelY, pixelWidth, pixelHeight);
						ActionTarget5.paintLine(this.owner, caretX, caretY, buf, f, g, false, false);
						if (marker != null) {
							return;
						}
					}

					g.setColor(color);
					g.drawRect(pixelX, pixelY, pixelWidth, pixelHeight);
					if (marker == null) {
						break;
					}
					return;
				case 3:
				case 4:
					break;
				case 5:
				case 6:
					g.setColor(color);
					g.fillRect(pixelX, pixelY, lineWidth, pixelHeight);
					return;
				default:
					return;
			}

			g.setColor(color);
			g.fillRect(pixelX, pixelY + pixelHeight, pixelWidth, lineWidth);
			if (marker != null) {
				return;
			}
			g.setColor(color);
			g.fillRect(pixelX, pixelY, lineWidth, pixelHeight);
			return;
		}
		else {
			return;
		}
	}


	void setStyle(final Handler handler) {
		this.style = handler;
	}


	static boolean assignFocusable(final Caret f, final boolean a) {
		return f.focusable = a;
	}
}
