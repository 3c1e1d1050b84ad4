package com;

import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * A button that switches its controller on and off ({@link ToggleActionListener2}): switching it off
 * resets its tracker, switching it on paints its view again.
 */
public class StateHolder3 extends JButton {
	/** What the button switches. */
	public interface Switch {
		boolean isActive();

		void activate();

		void deactivate();
	}

	final Switch controller;
	final TaskBase tracker;
	final JComponent view;

	public StateHolder3(String text, Switch controller, TaskBase tracker, JComponent view) {
		super(text);
		this.controller = controller;
		this.tracker = tracker;
		this.view = view;
		addActionListener(new ToggleActionListener2(this));
	}
}
