/*
 * Property listener that, on each property change it receives, copies the owner component's
 * enabled state onto the owner's binding.
 */
package com;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class RatingItem implements PropertyChangeListener
{
    final StateHolder owner;
    
    RatingItem(final StateHolder owner) {
        this.owner = owner;
    }
    
    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
        this.owner.binding.setEnabled(this.owner.component.isEnabled());
    }
}
