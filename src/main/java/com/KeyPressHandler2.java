/*
 * Listens for key presses and calls the owner's performKeyAction when the event matches
 * KeyBindings.ACTION_KEY; every other key is ignored.
 */
package com;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyPressHandler2
extends KeyAdapter
{
    final ViewController owner;
    
    KeyPressHandler2( ViewController owner1 )
    {
        super();
        owner = owner1 ;
    }

    public void keyPressed( KeyEvent event )
    {
        if ( KeyBindings.ACTION_KEY.matches(event) )
        {
            owner.performKeyAction();
            return;
        }
    }
}
