/*
 * Listener that ignores the event's details and, on any property change, reapplies the owner's
 * current state through PropertyOwner.applyState.
 */
package com;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PropertyBridge
        implements PropertyChangeListener
{
    final PropertyOwner owner;

    PropertyBridge(final PropertyOwner propertyOwner)
    {
        owner = propertyOwner;
    }

    @Override
    public void propertyChange(final PropertyChangeEvent event)
    {
        PropertyOwner.applyState(owner, PropertyOwner.stateOf(owner));
    }
}
