package com;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Writes the bound window's bounds into the settings when it moves or is resized. */
class WindowBoundsListener extends ComponentAdapter {

	final RootPaneBoundsBinding target;

	WindowBoundsListener(RootPaneBoundsBinding target) {
		this.target = target;
	}

	@Override
	public void componentMoved(ComponentEvent e) {
		target.syncNow();
	}

	@Override
	public void componentResized(ComponentEvent e) {
		target.syncNow();
	}
}
