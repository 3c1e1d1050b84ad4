/*
 * Forwards each action event to the owning date picker field by calling its commitTextValue with
 * true; the event itself is never inspected.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder implements ActionListener {

    final DatePickerField owner;

    ActionForwarder(DatePickerField owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.commitTextValue(true);
    }
}
