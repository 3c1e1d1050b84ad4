/*
 * Mouse adapter that lets a middle-button press remove one specific component from its container.
 */
package com;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class MiddleClickRemover extends MouseAdapter {
	final Component component;
	final BorderDemo container;

	MiddleClickRemover(final BorderDemo container, final Component component) {
		this.container = container;
		this.component = component;
	}


	@Override
	public void mousePressed(final MouseEvent event) {
		if (SwingUtilities.isMiddleMouseButton(event)) {
			this.container.remove(this.component);
			// Revalidating and then repainting makes the container lay out again and clear the
			// area the removed component used.
			this.container.revalidate();
			this.container.repaint();
		}
	}
}
