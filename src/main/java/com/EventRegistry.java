package com;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.Timer;

import support.GuardException;

/**
 * A button that repeats while it is held: a press with the left button arms it and acts at once
 * ({@link PressToggleListener}), then again on each tick of its timer ({@link ActionForwarder3})
 * until it is released. Space or Enter clicks it once while it has the focus ({@link ToggleKeyAdapter}).
 * Its action listeners hear each action.
 */
public class EventRegistry extends JComponent {
	private static final long serialVersionUID = 1L;
	/** Milliseconds between two actions while the button is held. */
	static final int REPEAT = 100;
	private static GuardException[] guards;

	private final List<ActionListener> listeners = new ArrayList<>();
	private final Timer repeat = new Timer(REPEAT, new ActionForwarder3(this));
	private boolean armed;
	private boolean pressed;
	private boolean pressable = true;

	public EventRegistry() {
		setFocusable(true);
		addMouseListener(new PressToggleListener(this));
		addKeyListener(new ToggleKeyAdapter(this));
	}

	/** Obfuscator guards; their readers take their normal path while they are unset. */
	static GuardException[] getGuards() {
		return guards;
	}

	static GuardException[] getFlags() {
		return guards;
	}

	static void setPressed(EventRegistry button, boolean pressed) {
		button.pressed = pressed;
	}

	public void addActionListener(ActionListener listener) {
		listeners.add(listener);
	}

	public boolean isPressable() {
		return pressable;
	}

	public void setPressable(boolean pressable) {
		this.pressable = pressable;
	}

	public boolean isArmed() {
		return armed;
	}

	public void setArmed(boolean armed) {
		this.armed = armed;
		repaint();
	}

	/** The button is pressed: it acts now, and goes on acting while it is held. */
	void startPress() {
		performClick();
		repeat.restart();
	}

	/** A tick while the button may be held: it acts if it still is, else it stops. */
	void performAction() {
		if (armed && isEnabled()) {
			performClick();
		} else {
			repeat.stop();
		}
	}

	/** Tells the action listeners once. */
	public void performClick() {
		ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "");
		for (ActionListener listener : new ArrayList<>(listeners)) {
			listener.actionPerformed(event);
		}
	}

	@Override
	protected void paintComponent(Graphics g) {
		g.setColor(armed || pressed ? Color.GRAY : Color.LIGHT_GRAY);
		g.fillRect(0, 0, getWidth(), getHeight());
	}
}
