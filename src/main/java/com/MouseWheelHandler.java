package com;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * Forwards the wheel rotation to its owner when the owner accepts the event.
 */
class MouseWheelHandler implements MouseWheelListener {
	final ActionTarget owner;

	MouseWheelHandler(ActionTarget owner) {
		this.owner = owner;
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		if (this.owner.acceptsEvent(e)) {
			int wheelRotation = e.getWheelRotation();
			ActionTarget.scroll(this.owner, wheelRotation);
		}
	}
}
