/*
 * A mouse listener that begins a drag export through the handler when the component is dragged.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class DragHandler2 extends MouseAdapter {

	final JComponent component;
	final ImageTransferHandler handler;

	DragHandler2(ImageTransferHandler handler, JComponent component) {
		this.handler = handler;
		this.component = component;
	}

	@Override
	public void mouseDragged(MouseEvent me) {
		// A drag starts only if dragging is enabled on the handler, the left button is held, and
		// the component is enabled.
		if (handler.isDragEnabled() && SwingUtilities.isLeftMouseButton(me) && component.isEnabled()) {
			handler.exportAsDrag(component, me, handler.getSourceActions(component));
		}
	}
}
