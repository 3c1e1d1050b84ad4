package com;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JComponent;

/**
 * A strip of cells that shows a value, as many cells filled as the value (and a share of the next for
 * its fraction), which the left button sets where it presses or drags ({@link SliderMouseHandler}) in
 * whole cells, or with the fraction, as its {@link ValueMode} says; read-only where it is not
 * interactive. Written from that handler. It also holds an obfuscator guard; it starts unset
 * (null), under which its readers take their normal path.
 */
class StripPanel extends JComponent {
	private static final long serialVersionUID = 1L;
	private static String token;

	/** How a press sets the value. */
	enum ValueMode {
		WHOLE, FRACTION, NONE
	}

	final int cells;
	ValueMode valueMode = ValueMode.WHOLE;
	boolean dragging;
	private boolean interactive = true;
	private int value;
	private float fraction;

	StripPanel(int cells) {
		this.cells = cells;
		SliderMouseHandler mouse = new SliderMouseHandler(this);
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	static String getToken() {
		return token;
	}

	static String getMarker() {
		return token;
	}

	boolean isInteractive() {
		return interactive;
	}

	void setInteractive(boolean interactive) {
		this.interactive = interactive;
	}

	/** The value at the point: the cells to its left, with the share of the one it is in. */
	float valueAt(Point point) {
		return Math.max(0f, Math.min(cells, point.x * (float) cells / Math.max(1, getWidth())));
	}

	int getValue() {
		return value;
	}

	void setValue(int value) {
		this.value = value;
		this.fraction = 0f;
		repaint();
	}

	float getFraction() {
		return fraction;
	}

	void setFraction(float fraction) {
		this.fraction = fraction;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		int cell = getWidth() / Math.max(1, cells);
		for (int i = 0; i < cells; i++) {
			g.setColor(getForeground());
			g.drawRect(i * cell, 0, cell - 2, getHeight() - 1);
			float filled = i < value ? 1f : i == value ? fraction : 0f;
			if (filled > 0f) {
				g.setColor(isEnabled() ? getForeground() : Color.GRAY);
				g.fillRect(i * cell, 0, Math.round((cell - 2) * filled), getHeight() - 1);
			}
		}
	}
}
