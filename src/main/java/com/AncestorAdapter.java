package com;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/** An ancestor listener that does nothing, for listeners that need only some of its events. */
public abstract class AncestorAdapter implements AncestorListener {

    @Override
    public void ancestorAdded(AncestorEvent event) {
    }

    @Override
    public void ancestorRemoved(AncestorEvent event) {
    }

    @Override
    public void ancestorMoved(AncestorEvent event) {
    }
}
