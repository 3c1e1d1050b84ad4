/*
 * A Swing action labelled with the given text that forwards every activation to the owner's
 * runAction.
 */
package com;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class MenuAction extends AbstractAction
{
    final ActionTarget2 owner;
    
    MenuAction(final ActionTarget2 owner, final String s) {
        super(s);
        this.owner = owner;
    }
    
    public void actionPerformed(final ActionEvent actionEvent) {
        this.owner.runAction();
    }
}
