/*
 * Paints translucent diagonal bars over a component in the panel model's line color, and uses two
 * timers to fade and move them. setRunning(true) shows the overlay and starts a fade-in timer plus
 * a repeating animation timer. setRunning(false) replaces the primary timer with a repeating
 * dismiss timer. The timer listeners change alpha and offset through the static accessors, and
 * paintComponent draws from those two values.
 */
package com;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;

import javax.swing.JComponent;

// transparent overlay painting sweeping diagonal bars
class ShimmerOverlay extends JComponent {
	/**
	 * Records the last value passed to setRunning; the timers do the actual work.
	 */
	private boolean running = false;
	/**
	 * When false, contains reports no hit, so the overlay takes no mouse events.
	 */
	private boolean active = true;
	private Ticker primaryTimer = null;
	private Ticker secondaryTimer = null;
	/**
	 * Bar opacity used as the paint's alpha; painting happens only while it is above zero, and
	 * Color accepts only 0 to 255.
	 */
	private int alpha = 0;
	/**
	 * Horizontal shift of the bar pattern; only its remainder modulo twice the bar width affects
	 * the drawing.
	 */
	private int offset = 0;
	final DecoratedPanel model;
	private static final String[] texts;

	static {
		String[] decoded = new String[3];
		java.util.Arrays.fill(decoded, "");
		int count = 0;
		String packed = "";
		int packedLength = packed.length();
		char chunkLength = '"';
		int pos = -1;
		while (true) {
			pos++;
			char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
			for (int i = 0; i < chars.length; i++) {
				chars[i] = (char) (chars[i] ^ (51 ^ new int[]{48, 12, 47, 106, 17, 88, 78}[i % 7]));
			}
			decoded[count++] = new String(chars).intern();
			if ((pos += chunkLength) < packedLength) {
				chunkLength = packed.charAt(pos);
				continue;
			}
			break;
		}
		texts = decoded;
	}

	public ShimmerOverlay(DecoratedPanel m) {
		this.model = m;
		MouseUtils.install(this);
		ComponentMouseHandler.install(this);
	}

	@Override
	public boolean contains(int x, int y) {
		return active && super.contains(x, y);
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active2) {
		this.active = active2;
	}

	public boolean isRunning() {
		return running;
	}

	public void setRunning(boolean running2) {
		this.running = running2;
		if (running2) {
			setVisible(true);
			// Stops an earlier fade timer so it no longer ticks once it is replaced.
			stopPrimaryTimer();
			this.primaryTimer = new Ticker(texts[0], UiDefaults.fadeInDuration, new PrimaryTick(this));
			this.primaryTimer.start();
			stopSecondaryTimer();
			this.secondaryTimer = new Ticker(texts[1], UiDefaults.fadeOutDuration, new AnimationTickListener(this));
			this.secondaryTimer.setRepeats(true);
			this.secondaryTimer.start();
			return;
		}
		// The secondary timer keeps running here; package code can stop it through
		// invokeStopSecondaryTimer.
		stopPrimaryTimer();
		this.primaryTimer = new Ticker(texts[2], UiDefaults.fadeOutDuration, new DismissListener(this));
		this.primaryTimer.setRepeats(true);
		this.primaryTimer.start();
	}

	// stops the secondary timer if it's running
	private void stopSecondaryTimer() {
		if (this.secondaryTimer != null && this.secondaryTimer.isRunning()) {
			this.secondaryTimer.stop();
			this.secondaryTimer = null;
		}
	}

	// stops the primary timer if it's running
	private void stopPrimaryTimer() {
		if (this.primaryTimer != null && this.primaryTimer.isRunning()) {
			// Unlike stopSecondaryTimer, this keeps the reference, so readPrimaryTimer still
			// returns the stopped timer.
			this.primaryTimer.stop();
		}
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (this.alpha > 0) {
			int w = getWidth();
			int h = getHeight();
			int barWidth = this.model.getBarWidth();
			if (w > 0 && h > 0 && barWidth > 0) {
				Graphics2D g2 = (Graphics2D) g;
				Object hints = AlphaPainter.saveHints(g2);
				Shape clip = currentShape();
				// Clips to the state handler's shape when there is one; the previous clip is
				// restored after drawing.
				Shape old = AlphaPainter.applyClip(g2, clip, clip != null);
				g2.setPaint(new Color(DecoratedPanel.readLineColor(this.model).getRed(), DecoratedPanel.readLineColor(this.model).getGreen(), DecoratedPanel.readLineColor(this.model).getBlue(), this.alpha));
				// Example: barWidth 10 and offset 25 give startX 5, so bars start at 5, 25, 45 and
				// so on.
				int startX = this.offset % (barWidth * 2);
				// Each bar lies between the lines x + y = startX - barWidth and x + y = startX, so
				// bars whose lines pass beyond the corner at x + y = w + h draw nothing.
				while (startX < w + (2 * h)) {
					// A start of zero or less, which happens when offset is negative, is skipped.
					if (startX > 0) {
						GeneralPath p = new GeneralPath(0);
						float tx0 = (float) (startX < w ? startX : w);
						p.moveTo(tx0, (float) (startX < w ? 0 : Math.min(h, startX - w)));
						// Adds the top-right corner when the bar straddles it.
						if (startX - barWidth < w && startX > w) {
							p.lineTo((float) w, 0.0f);
						}
						float tx1 = (float) (startX - barWidth < w ? Math.max(0, startX - barWidth) : w);
						p.lineTo(tx1, (float) (startX - barWidth < w ? 0 : startX - barWidth - w));
						float tx2 = (float) (startX - barWidth < h ? 0 : startX - barWidth - h);
						p.lineTo(tx2, (float) (startX - barWidth < h ? Math.max(0, startX - barWidth) : h));
						// Adds the bottom-left corner when the bar straddles it.
						if (startX - barWidth < h && startX > h) {
							p.lineTo(0.0f, (float) h);
						}
						float lx = (float) (startX < h ? 0 : Math.min(w, startX - h));
						p.lineTo(lx, (float) (startX < h ? startX : h));
						p.closePath();
						g2.fill(p);
					}
					startX += barWidth * 2;
				}
				// Restores the clip and then the rendering hints, in reverse of the order they
				// were changed.
				AlphaPainter.applyClip(g, old, clip != null);
				AlphaPainter.restoreHints(g2, hints);
			}
		}
	}

	/**
	 * Null when the model has no state handler, which turns clipping off in paintComponent.
	 */
	private Shape currentShape() {
		if (DecoratedPanel.readStateHandler(this.model) != null) {
			return DecoratedPanel.readStateHandler(this.model).getShape();
		}
		return null;
	}

	/**
	 * These static accessors let the timer listeners read and change alpha and offset; the add and
	 * subtract forms return the new value.
	 */
	static int readAlpha(ShimmerOverlay overlay) {
		return overlay.alpha;
	}

	static int addAlpha(ShimmerOverlay overlay, int amount) {
		return overlay.alpha += amount;
	}

	static int writeAlpha(ShimmerOverlay overlay, int alpha) {
		overlay.alpha = alpha;
		return alpha;
	}

	/**
	 * May be null before the first setRunning call, or a timer that has already stopped.
	 */
	static Ticker readPrimaryTimer(ShimmerOverlay overlay) {
		return overlay.primaryTimer;
	}

	static int readOffset(ShimmerOverlay overlay) {
		return overlay.offset;
	}

	static int addOffset(ShimmerOverlay overlay, int amount) {
		return overlay.offset += amount;
	}

	static int writeOffset(ShimmerOverlay overlay, int offset) {
		overlay.offset = offset;
		return offset;
	}

	static int subtractAlpha(ShimmerOverlay overlay, int amount) {
		return overlay.alpha -= amount;
	}

	static void invokeStopSecondaryTimer(ShimmerOverlay overlay) {
		overlay.stopSecondaryTimer();
	}
}
