/*
 * Calls refresh on a fade animator each time the component it listens to changes size.
 */
package com;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

//===========================================================================

// Refreshes the target whenever the component is resized.

class ResizeAdapter2 extends ComponentAdapter
{
    ResizeAdapter2(FadeAnimator2 pTarget) { target = pTarget; }
    
    /**
     * Moves, shows and hides are ignored; only size changes trigger a refresh.
     */
    @Override public void componentResized(ComponentEvent pe) { target.refresh(); }
    
    //------------------------------------------------------------------------

    final FadeAnimator2 target;
}

//===========================================================================
