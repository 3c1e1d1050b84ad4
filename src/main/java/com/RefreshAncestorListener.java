/*
 * When the watched component gains an ancestor, the presenter is refreshed first and then its
 * current state is reapplied with the flag set to false.
 */
package com;

import javax.swing.event.AncestorEvent;

class RefreshAncestorListener extends AncestorAdapter {
    final Presenter owner;

    RefreshAncestorListener(final Presenter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void ancestorAdded(final AncestorEvent ancestorEvent) {
        this.owner.refresh();
        Presenter.applyState(this.owner, Presenter.getState(this.owner), false);
    }
}
