/*
 * Moves keyboard focus to the login dialog's username field whenever the watched component gains
 * an ancestor. The stored target is kept but not used by this handler.
 */
package com;

import javax.swing.event.AncestorEvent;

class FocusOnAddAncestorListener extends AncestorAdapter {
    final LocaleTracker target;
    final LoginDialog owner;

    FocusOnAddAncestorListener(final LoginDialog owner, final LocaleTracker target) {
        super();
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void ancestorAdded(final AncestorEvent ancestorEvent) {
        LoginDialog.getUsernameField(this.owner).requestFocusInWindow();
    }
}
