/*
 * Calls the owner's refresh on a resize only while the owner's panel is not showing. Resizes while
 * it shows are ignored.
 */
package com;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeHandler extends ComponentAdapter {

	final ChooserSettings2 owner;

	ResizeHandler(ChooserSettings2 framer1) {
		super();
		owner = framer1;
	}

	@Override
	public void componentResized(ComponentEvent e) {
		if (!owner.panel.isShowing()) {
			owner.refresh();
		}
	}

}
