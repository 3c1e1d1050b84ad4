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
		if (System.currentTimeMillis() - panel.lastEventTime < 50L) return;

		if (panel.dragEnabled) {
			if (!panel.acceptsDrag(e)) return;
			if (panel.acceptsDrag(e)) {
				IntPoint2 pt = ActionTarget.toModelPoint(panel, e.getPoint());
				if (ActionTarget.getSelection(panel) == null) {
					if (ActionTarget.getAnchor(panel) == null) {
						ActionTarget.setAnchor(panel, pt);
					}

					ActionTarget.setSelection(panel, new TokenRange(new IntPoint2(ActionTarget.getAnchor(panel))));
				}

				panel.repaint();
				ActionTarget.getSelection(panel).extendTo(pt);
				if (ActionTarget.getModel(panel).isReadOnly()) {
				}

				if (e.getPoint().y < 0) {

					ActionTarget.scrollBy(panel, (int) (e.getPoint().y * ActionTarget.scrollFactor));
				}

				if (e.getPoint().y > panel.getVisibleHeight()) {

					ActionTarget.scrollBy(panel, (int) ((e.getPoint().y - panel.getVisibleHeight()) * ActionTarget.scrollFactor));
				}

			}
		}
	}

}
