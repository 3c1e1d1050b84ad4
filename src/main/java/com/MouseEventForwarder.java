/*
 * Global AWT listener that forwards an owner's mouse events to MouseHandler.dispatch and switches
 * its own registration as the pointer enters and leaves. On entry it also registers for motion
 * events. On exit it unregisters itself and registers the owner's forwarder for plain mouse
 * events, so motion is followed only between enter and exit.
 */
package com;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

import support.GuardException;

class MouseEventForwarder implements AWTEventListener {

    final MouseHandler owner;

    MouseEventForwarder(MouseHandler mouseHandler) {
        this.owner = mouseHandler;
    }

    @Override
    public void eventDispatched(AWTEvent aWTEvent) {
        GuardException[] guards = EventRegistry.getGuards();
        if (aWTEvent instanceof MouseEvent) {
            MouseEvent event = (MouseEvent) aWTEvent;
            // Mouse entered: also listen to motion events
            if (aWTEvent.getID() == MouseEvent.MOUSE_ENTERED) {
                // The motion mask lets MOUSE_MOVED and MOUSE_DRAGGED events reach the branch
                // below.
                Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.MOUSE_MOTION_EVENT_MASK);
                MouseHandler.dispatch(this.owner, event);
                if (guards != null) {
                    return;
                }
            }
            // Mouse exited: fall back to the owner's plain mouse listener
            if (aWTEvent.getID() == MouseEvent.MOUSE_EXITED) {
                // removeAWTEventListener drops this listener for every mask it was registered
                // with, ending motion forwarding.
                Toolkit.getDefaultToolkit().removeAWTEventListener(this);
                Toolkit.getDefaultToolkit().addAWTEventListener(MouseHandler.forwarderOf(this.owner), AWTEvent.MOUSE_EVENT_MASK);
                MouseHandler.dispatch(this.owner, event);
                if (guards != null) {
                    return;
                }
            }
            if (aWTEvent.getID() == MouseEvent.MOUSE_MOVED || aWTEvent.getID() == MouseEvent.MOUSE_DRAGGED) {
                MouseHandler.dispatch(this.owner, event);
            }
        }
    }
}
