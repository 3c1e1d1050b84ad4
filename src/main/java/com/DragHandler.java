/*
 * Drag listener for a LayoutController that can keep drags inside a rectangle inset from the
 * component's edges. On the first drag after a pending press, it switches the controller to simple
 * dragging.
 */
package com;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

class DragHandler extends BaseDragListener {
	final LayoutController owner;

	DragHandler(LayoutController owner2) {
		this.owner = owner2;
	}

	@Override
	protected Rectangle computeDragBounds(MouseEvent e) {
		if (owner.bounded) {
			int p = owner.getInset();
			// Example: a component 200 wide with inset 5 gives x 5 and width 190.
			return new Rectangle(p, p, owner.component.getWidth() - (p * 2), owner.component.getHeight() - (p * 2));
		}
		return null;
	}

	// when a drag begins, drops the pending state and switches to simple drag mode
	@Override
	public void mouseDragged(MouseEvent e) {
		if (pressed && owner.pendingStart) {
			owner.pendingStart = false;
			owner.pendingTarget = null;
			owner.setDragMode(com.h.DragMode.simple);
			owner.beginDrag();
		}
		super.mouseDragged(e);
	}
}
