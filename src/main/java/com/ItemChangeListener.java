/*
 * Listener for LayoutConfig events: added, removed, changed and selected, each passing the
 * affected config.
 */
package com;

import java.util.EventListener;

public interface ItemChangeListener extends EventListener
{
    void onAdded(final LayoutConfig config);
    
    void onRemoved(final LayoutConfig config);
    
    void onChanged(final LayoutConfig config);
    
    void onSelected(final LayoutConfig config);
}
