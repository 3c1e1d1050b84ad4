/*
 * Action listener that steps the DateModel back by calling adjust(-1) for each action event it
 * receives.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DecrementListener
    implements ActionListener
{
    final DateModel parent;

    DecrementListener(DateModel model)
    {
        parent = model;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent)
    {
        parent.adjust(-1);
    }
}
