/*
 * Runs a popup's show and hide steps as the watched component gains or loses an ancestor. On add,
 * it moves focus if the owner asks for that, either to the owner's chosen component or onward from
 * the popup. It then starts a fade-in from zero opacity or shows the popup fully opaque, and
 * applies the resulting opacity. On removal, it closes the popup.
 */
package com;

import javax.swing.event.AncestorEvent;

import support.GuardException;

class FadeInAncestorListener extends AncestorAdapter {
    final Popup2 owner;

    FadeInAncestorListener(final Popup2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void ancestorAdded(final AncestorEvent ancestorEvent) {
        final GuardException[] state = Popup2.getStateArray();
        if (this.owner.focusOnShow) {
            if (this.owner.focusComponent != null) {
                this.owner.focusComponent.requestFocusInWindow();
                if (state == null) {
                    this.owner.transferFocus();
                }
            }
            else {
                this.owner.transferFocus();
            }
        }
        if (this.owner.animated) {
            // Opacity is set to zero before the fade-in transition and the animator start, so the
            // animation begins from fully transparent.
            this.owner.opacity = 0.0f;
            this.owner.transition = Transition.fadeIn;
            this.owner.animator.start();
            if (state == null) {
                this.owner.opacity = 1.0f;
            }
        }
        else {
            this.owner.opacity = 1.0f;
        }
        this.owner.applyOpacity();
    }

    @Override
    public void ancestorRemoved(final AncestorEvent ancestorEvent) {
        this.owner.closePopup();
    }
}
