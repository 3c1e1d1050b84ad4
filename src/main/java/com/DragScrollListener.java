/*
 * Extends a text selection while the mouse is dragged over an ActionTarget panel and scrolls the
 * panel when the pointer leaves the view vertically. Drags are ignored when they come too soon
 * after panel.lastEventTime, when dragging is disabled, or when the panel rejects the event. The
 * first accepted drag creates the selection from the stored anchor, setting the anchor to the
 * current point if none exists. Later drags only move the selection's end.
 */
package com;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class DragScrollListener extends MouseMotionAdapter {
    final ActionTarget panel;

    DragScrollListener(ActionTarget panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void mouseMoved(MouseEvent event) {
        super.mouseMoved(event);
    }

    @Override
    public void mouseDragged(MouseEvent event) {
        long currentTime = System.currentTimeMillis();
        // Any drag within 50 ms of the panel's last recorded event is dropped; this method never
        // updates that time itself.
        if (currentTime - panel.lastEventTime < 50L) {
            return;
        }
        if (!panel.dragEnabled) {
            return;
        }
        if (!panel.acceptsEvent(event)) {
            return;
        }
        IntPoint2 point = ActionTarget.toDragPoint(panel, event.getPoint());
        if (ActionTarget.getSelection(panel) == null) {
            if (ActionTarget.getAnchor(panel) == null) {
                ActionTarget.setAnchor(panel,point);
            }
            ActionTarget.setSelection(panel, new TokenRange(new IntPoint2(ActionTarget.getAnchor(panel))));
        }
        panel.repaint();
        ActionTarget.getSelection(panel).setEnd(point);
        ActionTarget.getScroller(panel).isRunning();
        // Scrolling scales the overshoot by scrollFactor: y = -20 scrolls by -20 × factor
        // (upward), and with a view height of 300, y = 340 scrolls by 40 × factor.
        if (event.getPoint().y < 0) {
            ActionTarget.scroll(panel,(int) (event.getPoint().y * ActionTarget.scrollFactor));
        }
        if (event.getPoint().y > panel.getViewHeight()) {
            ActionTarget.scroll(panel, (int) ((event.getPoint().y - panel.getViewHeight()) * ActionTarget.scrollFactor));
        }
    }
}
