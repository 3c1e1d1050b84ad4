/*
 * Swing action labelled with the given text; firing it calls the owner's execute with false, and
 * it reports itself enabled only while ActionTarget4.getTarget returns non-null for that owner.
 */
package com;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ControlAction
extends AbstractAction
{
    final ActionTarget4 owner;
    
    ControlAction( ActionTarget4 owner1, String content )
    {
        super( content );
        owner = owner1 ;
    }
    
    public void actionPerformed( ActionEvent e )
    {
        owner.execute( false );
    }
    
    public boolean isEnabled()
    {
        return ActionTarget4.getTarget( owner ) != null;
    }
}
