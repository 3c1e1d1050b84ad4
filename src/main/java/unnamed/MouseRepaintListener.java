/*
 * Forwards every mouse move and drag to the owning ItemPanel4's handleMouseMotion and ignores the
 * event's details.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class MouseRepaintListener implements MouseMotionListener {
    final ItemPanel4 owner;

    MouseRepaintListener(ItemPanel4 owner) {
        this.owner = owner;
    }

    @Override
    public void mouseMoved(MouseEvent event) {
        this.owner.handleMouseMotion();
    }

    @Override
    public void mouseDragged(MouseEvent event) {
        this.owner.handleMouseMotion();
    }
}
