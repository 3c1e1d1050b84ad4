package com;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/** The mouse buttons that a mouse listener may be limited to. */
public enum MouseSource {
	left, middle, right;

	/** The button of the event, or null when it names none. */
	public static MouseSource fromEvent(MouseEvent event) {
		if (SwingUtilities.isLeftMouseButton(event)) {
			return left;
		} else if (SwingUtilities.isMiddleMouseButton(event)) {
			return middle;
		}
		return SwingUtilities.isRightMouseButton(event) ? right : null;
	}
}
