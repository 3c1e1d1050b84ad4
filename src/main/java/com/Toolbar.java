package com;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * A bar that can be closed for good: {@link #close} fades it out, ten steps of a hundred, then it
 * leaves its parent and the store keeps, under its id, that it is not to be shown
 * ({@link RemoveComponentAction}).
 */
public class Toolbar extends JPanel {
	private static final long serialVersionUID = 1L;
	/** Milliseconds between two steps of the fade. */
	static final int FRAME = 30;
	private final String id;
	private int fade = 100;
	private final Timer timer = new Timer(FRAME, new RemoveComponentAction(this));

	public Toolbar(String id) {
		this.id = id;
	}

	static int getFade(Toolbar bar) {
		return bar.fade;
	}

	static void stepFade(Toolbar bar, int step) {
		bar.fade = Math.max(0, bar.fade - step);
	}

	static String getId(Toolbar bar) {
		return bar.id;
	}

	static Timer getTimer(Toolbar bar) {
		return bar.timer;
	}

	/** Fades the bar out, then takes it away for good. */
	public void close() {
		timer.start();
	}

	@Override
	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		AlphaPainter.applyAlpha(g2, fade / 100f);
		super.paint(g2);
		g2.dispose();
	}
}
