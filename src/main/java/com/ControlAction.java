package com;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ControlAction
extends AbstractAction
{
    final ActionTarget owner;
    
    ControlAction( ActionTarget owner1, String content )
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
        return ActionTarget.getTarget( owner ) != null;
    }
}
