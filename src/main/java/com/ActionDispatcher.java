/*
 * Swing action listener that answers every action event by calling dismiss on the Document2 it was
 * built with.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDispatcher implements ActionListener
{
    final Document2 target;
    final SearchFieldPanel owner;

    ActionDispatcher(SearchFieldPanel o, Document2 target)
    {
        this.owner = o;
        this.target = target;
    }

    public void actionPerformed(ActionEvent e)
    {
        target.dismiss();
    }
}
