/*
 * Tracks whether the mouse is over the panel through its hovered flag. Entering repaints the
 * panel's view, while exiting repaints its overlay.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverRepainter extends MouseAdapter {
	final ChangeSource panel;

	HoverRepainter(final ChangeSource panel) {
		this.panel = panel;
	}


	@Override
	public void mouseEntered(final MouseEvent e) {
		this.panel.hovered = true;
		ChangeSource.getView(this.panel).repaint();
	}

	@Override
	public void mouseExited(final MouseEvent e) {
		this.panel.hovered = false;
		ChangeSource.getOverlay(this.panel).repaint();
	}
}
