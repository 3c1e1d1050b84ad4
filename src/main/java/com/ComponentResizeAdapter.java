/*
 * Component listener that calls refresh on its BorderedUi owner each time the watched component is
 * resized.
 */
package com;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ComponentResizeAdapter extends ComponentAdapter
{
    final BorderedUi owner;
    
    ComponentResizeAdapter(final BorderedUi owner) {
        this.owner = owner;
    }
    
    @Override
    public void componentResized(final ComponentEvent e) {
        this.owner.refresh();
    }
}
