/*
 * Component listener that calls hidePopup on its DatePickerField owner when the watched component
 * becomes hidden.
 */
package com;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ComponentHideAdapter extends ComponentAdapter
{
    final DatePickerField owner;
    
    ComponentHideAdapter(final DatePickerField owner) {
        this.owner = owner;
    }
    
    @Override
    public void componentHidden(final ComponentEvent ev) {
        owner.hidePopup();
    }
}
