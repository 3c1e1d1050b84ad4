/*
 * Turns mouse motion over an ActionTarget panel into hover updates and a drag selection. A move
 * passes the point and the Ctrl state to updateHover. A drag that is enabled and accepted
 * stretches a TokenRange from a stored anchor to the current point, and scrolls the panel when the
 * pointer leaves the view above or below.
 */
package com;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class PanelMouseMotionAdapter extends MouseMotionAdapter {
	final ActionTarget panel;

	PanelMouseMotionAdapter(ActionTarget panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void mouseMoved(MouseEvent e) {

		ActionTarget.updateHover(panel, e.getPoint(), e.isControlDown());
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		// Drags within 50 ms of the panel's lastEventTime are ignored.
		if (System.currentTimeMillis() - panel.lastEventTime < 50L) return;

		if (panel.dragEnabled) {
			if (!panel.acceptsEvent(e)) return;
			if (panel.acceptsEvent(e)) {
				IntPoint2 pt = ActionTarget.toDragPoint(panel, e.getPoint());
				// The first drag point becomes the anchor if none is set, and the selection starts
				// there.
				if (ActionTarget.getSelection(panel) == null) {
					if (ActionTarget.getAnchor(panel) == null) {
						ActionTarget.setAnchor(panel, pt);
					}

					ActionTarget.setSelection(panel, new TokenRange(new IntPoint2(ActionTarget.getAnchor(panel))));
				}

				panel.repaint();
				ActionTarget.getSelection(panel).setEnd(pt);
				if (ActionTarget.getScroller(panel).isRunning()) {
				}

				// Above the view y is negative, so the scroll is negative: y = -20 scrolls by -20
				// times scrollFactor.
				if (e.getPoint().y < 0) {

					ActionTarget.scroll(panel, (int) (e.getPoint().y * ActionTarget.scrollFactor));
				}

				if (e.getPoint().y > panel.getViewHeight()) {

					ActionTarget.scroll(panel, (int) ((e.getPoint().y - panel.getViewHeight()) * ActionTarget.scrollFactor));
				}

			}
		}
	}

}
