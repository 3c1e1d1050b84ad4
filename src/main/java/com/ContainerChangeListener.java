/*
 * Container listener that keeps a layer component's layout current whenever a child is added to or
 * removed from the watched container.
 */
package com;

import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;

class ContainerChangeListener extends ContainerAdapter {
	private final boolean relayout;
	private final LayerComponent panel;

	ContainerChangeListener(final LayerComponent panel, final boolean relayout) {
		this.panel = panel;
		this.relayout = relayout;
	}


	@Override
	public void componentAdded(final ContainerEvent ex) {
		// Only with relayout set is the child registered with or dropped from the panel; the
		// layout update below runs either way.
		if (this.relayout) {
			this.panel.addChild(ex.getChild());
		}
		this.panel.updateLayout();
	}


	@Override
	public void componentRemoved(final ContainerEvent ex) {
		if (this.relayout) {
			this.panel.removeChild(ex.getChild());
		}
		this.panel.updateLayout();
	}
}
