/*
 * Resets the fade animator whenever the watched component loses an ancestor or an ancestor moves;
 * gaining an ancestor triggers nothing.
 */
package com;

import javax.swing.event.AncestorEvent;

class ResetAncestorListener extends AncestorAdapter {
    final FadeAnimator2 owner;

    ResetAncestorListener(final FadeAnimator2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void ancestorRemoved(final AncestorEvent ancestorEvent) {
        this.owner.reset();
    }

    @Override
    public void ancestorMoved(final AncestorEvent ancestorEvent) {
        this.owner.reset();
    }
}
