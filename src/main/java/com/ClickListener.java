/*
 * On each action event it takes a ComponentSnapshot of the ActionButton it was built with.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClickListener implements ActionListener {

    final ActionButton model;

    ClickListener(ActionButton button) {
        model = button;
    }

    @Override
    public void actionPerformed(final ActionEvent userEvt) {
        ComponentSnapshot.capture(model);
    }
}
