package com;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * A panel that fades in when it is shown ({@link #fadeIn}, each step of {@link FadeStepListener}
 * raising its progress) and fades out when it is dismissed ({@link FadeTimerListener} lowering its
 * alpha), then hides. A click outside it ({@link OutsideClickListener}) dismisses it, and so does the
 * focus leaving the program while it is active ({@link ComponentChangeListener}).
 */
public class FadeAnimator3 extends JPanel {
	private static final long serialVersionUID = 1L;
	/** Milliseconds between two steps of a fade. */
	static final int FRAME = 25;

	final Object lock = new Object();
	boolean shown;
	boolean active;
	boolean running;
	boolean fading;
	float progress;
	float step = 0.1f;
	float alpha = 1f;
	float fadeStep = 0.1f;
	Timer timer;
	private final AWTEventListener clicks = new OutsideClickListener(this);
	private final ComponentChangeListener focusListener = new ComponentChangeListener(this);
	private final PropertyChangeListener focusMoves = e -> focusListener.onFocusChanged((Component) e.getOldValue(),
			(Component) e.getNewValue());

	public FadeAnimator3() {
		setOpaque(false);
	}

	/** Shows the panel and fades it in; from now on a click outside it or the focus leaving dismisses it. */
	public void fadeIn() {
		synchronized (lock) {
			stopTimer();
			fading = false;
			progress = 0f;
			setProgress(0f);
			shown = true;
			active = true;
			running = true;
			setVisible(true);
			Toolkit.getDefaultToolkit().addAWTEventListener(clicks, AWTEvent.MOUSE_EVENT_MASK);
			KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("focusOwner", focusMoves);
			timer = new Timer(FRAME, new FadeStepListener(this));
			timer.start();
		}
	}

	public void dismiss() {
		fadeOut();
	}

	/** Fades the panel out from where it stands; it hides when it has faded. */
	public void fadeOut() {
		synchronized (lock) {
			if (fading || !shown) {
				return;
			}
			stopTimer();
			running = false;
			active = false;
			fading = true;
			timer = new Timer(FRAME, new FadeTimerListener(this));
			timer.start();
		}
	}

	private void stopTimer() {
		if (timer != null) {
			timer.stop();
			timer = null;
		}
	}

	void setProgress(float progress) {
		alpha = progress;
	}

	void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	void afterStep() {
		repaint();
	}

	void onFadeStep() {
		repaint();
	}

	/** A fade has ended: once faded out, the panel hides and stops listening. */
	void finishFade() {
		if (!fading) {
			return;
		}
		shown = false;
		setVisible(false);
		Toolkit.getDefaultToolkit().removeAWTEventListener(clicks);
		KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener("focusOwner", focusMoves);
	}

	@Override
	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		AlphaPainter.applyAlpha(g2, alpha);
		super.paint(g2);
		g2.dispose();
	}
}
