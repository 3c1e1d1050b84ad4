package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import support.GuardException;

/**
 * Toggles the holder's controller state on action events.
 */
class ToggleActionListener2 implements ActionListener {

    /** Owning state holder. */
    final StateHolder3 owner;

    /**
     * Creates a listener tied to the supplied holder.
     *
     * @param owner holder containing state/controller
     */
    ToggleActionListener2(StateHolder3 owner) {
        this.owner = owner;
    }

    /**
     * Delegates to controller and repaints when appropriate.
     *
     * @param e action event
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        GuardException[] es = ToggleButtonBase.getGuards();
        if (owner.controller.isActive()) {
            owner.controller.deactivate();
            owner.tracker.reset();
            if (es != null) {
                return;
            }
        }
        owner.controller.activate();
        owner.view.repaint();
    }
}
