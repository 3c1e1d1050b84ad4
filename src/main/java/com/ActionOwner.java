package com;

import java.awt.Point;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JWindow;

/** A window shown below a component, placed again whenever the component moves or changes size ({@link ResizeRepaintAdapter}). */
public class ActionOwner {
	final JComponent component;
	final JWindow window;

	public ActionOwner(JComponent component, Window owner) {
		this.component = component;
		this.window = new JWindow(owner);
		component.addComponentListener(new ResizeRepaintAdapter(this));
	}

	public JWindow getWindow() {
		return window;
	}

	/** Places the window below the component, as wide as it. */
	void updateLayout() {
		Point location = component.getLocationOnScreen();
		window.setBounds(location.x, location.y + component.getHeight(), component.getWidth(), window.getPreferredSize().height);
	}
}
