package com;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * The base of the button delegates that are keyed by a property prefix ({@link CustomComponentUI}):
 * a basic button whose rollover highlight, a rounded box of the look's highlight colour, fades in
 * while the pointer is over it and out when it leaves ({@link HoverHandler}, with
 * {@link HoverEnterTask} and {@link RolloverFadeListener} as the fade's steps). It keeps the button's
 * state as its listeners read it, taken anew as it changes ({@link #refresh(ButtonState)}).
 */
public class ButtonState extends BasicButtonUI {

	AbstractButton button;
	private HoverHandler hoverHandler;
	private final javax.swing.event.ChangeListener stateListener = e -> refresh(this);

	/** How much of the highlight is shown, from 0 to 1. */
	float alpha;
	boolean hovered;
	boolean armed;
	boolean enabled;
	boolean focused;
	boolean selected;
	/** Where the pointer last was over the button, or null. */
	Point hoverPoint;
	/** The press effect under way, if any: none is made, so the highlight fades. */
	Object pressEffect;
	/** The timer of the fade under way, if any. */
	Ticker fadeTimer;

	@Override
	public void installUI(JComponent c) {
		button = (AbstractButton) c;
		super.installUI(c);
		refresh(this);
	}

	@Override
	protected void installListeners(AbstractButton b) {
		super.installListeners(b);
		hoverHandler = new HoverHandler(this, b);
		b.addMouseListener(hoverHandler);
		b.addMouseMotionListener(hoverHandler);
		b.addChangeListener(stateListener);
	}

	@Override
	protected void uninstallListeners(AbstractButton b) {
		if (fadeTimer != null) {
			fadeTimer.stop();
		}
		b.removeMouseListener(hoverHandler);
		b.removeMouseMotionListener(hoverHandler);
		b.removeChangeListener(stateListener);
		super.uninstallListeners(b);
	}

	/** Takes the button's state anew: whether it is enabled, armed, selected and has the focus. */
	static void refresh(ButtonState state) {
		ButtonModel model = state.button.getModel();
		state.enabled = state.button.isEnabled();
		state.armed = model.isArmed();
		state.selected = model.isSelected();
		state.focused = state.button.hasFocus();
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		if (alpha > 0) {
			Graphics2D g2 = (Graphics2D) g.create();
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Math.min(1f, alpha)));
			g2.setColor(UiDefaults.highlightColor);
			g2.fillRoundRect(0, 0, c.getWidth(), c.getHeight(), UiDefaults.cornerRadius * 2, UiDefaults.cornerRadius * 2);
			g2.dispose();
		}
		super.paint(g, c);
	}
}
