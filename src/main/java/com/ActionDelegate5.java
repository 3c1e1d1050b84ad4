/*
 * Action listener that calls showPopup on its DatePickerField owner each time an action event
 * arrives.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegate5 implements ActionListener
{
    final DatePickerField owner;
    
    ActionDelegate5(final DatePickerField owner) {
        this.owner = owner;
    }
    
    @Override
    public void actionPerformed(final ActionEvent ev) {
        this.owner.showPopup();
    }
}
