package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles timed fade-out animation for rollover state by reducing an opacity factor
 * and expiring the rollover state when fully faded.
 */
class RolloverFadeListener implements ActionListener {

    /** Owning hover handler. */
    final HoverHandler owner;

    /**
     * Creates a listener associated with the provided hover handler.
     *
     * @param owner hover handler owning this listener
     */
    RolloverFadeListener(HoverHandler owner) {
        this.owner = owner;
    }

    /**
     * Decrements the rollover alpha and clears state once invisible.
     *
     * @param e timer event
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        owner.owner.alpha -= 0.075F;
        if (owner.owner.alpha <= 0) {
            owner.owner.hovered = false;
            owner.owner.button.getModel().setRollover(false);
            owner.owner.alpha = 0;
            owner.owner.hoverPoint = null;
            owner.owner.fadeTimer.stop();
        }
        ButtonState.refresh(owner.owner);
        if (owner.component.isEnabled()) {
            owner.component.repaint();
        }
    }
}
