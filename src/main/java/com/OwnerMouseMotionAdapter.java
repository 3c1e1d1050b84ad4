/*
 * Forwards mouse moves and drags to a PointerListener in the owner's integer coordinates, but only
 * while the owner's model is enabled and the owner accepts the event.
 */
package com;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class OwnerMouseMotionAdapter extends MouseMotionAdapter {
    final PointerListener listener;
    final ActionTarget5 owner;

    OwnerMouseMotionAdapter(ActionTarget5 owner, PointerListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void mouseMoved(MouseEvent event) {
        if (ActionTarget5.getModel(owner).isEnabled() && owner.accepts(event)) {
            // The position is converted through the owner, while the raw event still travels
            // along, wrapped in a MousePoint.
            IntPoint2 p = ActionTarget5.toIntPoint(owner, event.getPoint());
            listener.onMove(p.x, p.y, new MousePoint(event));
        }
    }

    @Override
    public void mouseDragged(MouseEvent event) {
        if (ActionTarget5.getModel(owner).isEnabled() && owner.accepts(event)) {
            IntPoint2 p = ActionTarget5.toIntPoint(owner, event.getPoint());
            listener.onDrag(p.x, p.y, new MousePoint(event));
        }
    }
}
