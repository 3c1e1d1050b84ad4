/*
 * Relays out the owner component when the watched component gains an ancestor. The owner is held
 * only through a weak reference, so this listener alone does not keep it reachable.
 */
package com;

import java.lang.ref.WeakReference;

import javax.swing.JComponent;
import javax.swing.event.AncestorEvent;

class WeakRevalidateAncestorListener extends AncestorAdapter {
    final WeakReference ownerRef;

    WeakRevalidateAncestorListener(final WeakReference ownerRef) {
        super();
        this.ownerRef = ownerRef;
    }

    @Override
    public void ancestorAdded(final AncestorEvent ancestorEvent) {
        Messages.relayout((JComponent) this.ownerRef.get());
    }
}
