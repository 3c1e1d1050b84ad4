/*
 * When the date field loses focus to a component outside its popup window, it commits the typed
 * text with true; focus moving into the popup leaves the text uncommitted.
 */
package com;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLossHandler
extends FocusAdapter
{
    final DatePickerField owner;
    
    FocusLossHandler( DatePickerField owner1 )
    {
        super();
        owner = owner1 ;
    }

    public void focusLost( FocusEvent event )
    {
        if ( !MouseUtils.isAncestorOf(owner.popupWindow, event.getOppositeComponent()) )
        {
            owner.commitTextValue( true );
        }
    }
}
