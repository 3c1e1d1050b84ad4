package com;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Moves a component's window while the component is dragged with the left button. The anchor is
 * the point of the window that stays under the pointer.
 */
public class BaseDragListener extends MouseAdapter {

	protected boolean pressed;
	protected boolean dragging;
	protected Point anchor;

	/** The part of the component where a drag may begin, or null for the whole component. */
	protected Rectangle computeDragBounds(MouseEvent e) {
		return null;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		Rectangle bounds = computeDragBounds(e);
		if (SwingUtilities.isLeftMouseButton(e) && (bounds == null || bounds.contains(e.getPoint()))) {
			pressed = true;
			anchor = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), InputModifiers.windowOf(e.getComponent()));
		}
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if (pressed) {
			dragging = true;
			Window window = InputModifiers.windowOf(e.getComponent());
			Point pointer = e.getLocationOnScreen();
			window.setLocation(pointer.x - anchor.x, pointer.y - anchor.y);
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		pressed = false;
		dragging = false;
	}
}
