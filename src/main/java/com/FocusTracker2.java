/*
 * Global AWT listener that turns focus events into HoverBinder.focusTransferred(from, to) calls,
 * doing nothing while HoverBinder tracks no components.
 */
package com;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.AWTEventListener;
import java.awt.event.FocusEvent;

/**
 * Forwards focus changes to HoverBinder.
 */
class FocusTracker2 implements AWTEventListener {
    @Override
    public void eventDispatched(AWTEvent event) {
        if (!(event instanceof FocusEvent) || HoverBinder.trackedComponents.size() <= 0) {
            return;
        }

        FocusEvent fe = (FocusEvent) event;
        // Focus lost with no opposite component is reported as a move to null; other FOCUS_LOST
        // events are ignored because the matching FOCUS_GAINED reports the same move with both
        // ends.
        if (fe.getID() == FocusEvent.FOCUS_LOST && fe.getOppositeComponent() == null) {
            HoverBinder.focusTransferred(fe.getComponent(), (Component) null);
            return;
        }

        if (fe.getID() == FocusEvent.FOCUS_GAINED) {
            HoverBinder.focusTransferred(fe.getOppositeComponent(), fe.getComponent());
        }
    }
}
