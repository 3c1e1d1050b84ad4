/*
 * Turns mouse events into actions on its owner. While the owner is enabled, a left click calls
 * execute, either on press or on a release inside the owner's bounds, depending on firesOnPress.
 * Entering sets the hover state, and exiting or dragging clears it.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ClickHoverAdapter extends MouseAdapter {
	final ExecutorOwner owner;

	ClickHoverAdapter(ExecutorOwner owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void mousePressed(MouseEvent me) {
		if (this.owner.firesOnPress) {
			this.handleClick(me);
		}
	}

	@Override
	public void mouseReleased(MouseEvent me) {
		// A release outside the bounds fires nothing, so moving off the owner before letting go
		// cancels the click.
		if (!this.owner.firesOnPress && InputModifiers.bounds(this.owner).contains(me.getPoint())) {
			this.handleClick(me);
		}
	}

	private void handleClick(final MouseEvent me) {
		if (this.owner.isEnabled() && SwingUtilities.isLeftMouseButton(me)) {
			this.owner.execute();
		}
	}

	@Override
	public void mouseEntered(MouseEvent me) {
		this.owner.setHovered(true);
	}

	@Override
	public void mouseExited(MouseEvent me) {
		this.owner.setHovered(false);
	}

	@Override
	public void mouseDragged(MouseEvent me) {
		this.owner.setHovered(false);
	}
}
