/*
 * Drives a FadeAnimator2 from Swing ancestor events: when it is added to a hierarchy, it resets
 * position, layout and progress and starts a fade-in; when an ancestor moves, it refreshes
 * position and layout; when it is removed, it releases the animator if it has no parent.
 */
package com;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class FadeAncestorListener implements AncestorListener
{
    final FadeAnimator2 owner;

    FadeAncestorListener( FadeAnimator2 animator )
    {
        owner = animator;
    }

    @Override
    public void ancestorAdded( AncestorEvent event )
    {
        // Stopped first so the restart begins from a known state before progress is reset to zero.
        FadeAnimator2.stop( owner );

        owner.refreshPosition();
        owner.refreshLayout();

        // Set opacity to zero
        FadeAnimator2.setProgress( owner, 0.0F );

        // Start fade-in timeline
        FadeAnimator2.setFadeType( owner, Transition.fadeIn );
        FadeAnimator2.timerOf( owner ).start();

        FadeAnimator2.startFadeIn( owner );
     }

    @Override
    public void ancestorRemoved( AncestorEvent event)
    {
        // Release the animator once it is detached from its parent
        if( owner.getParent() == null )
            FadeAnimator2.release( owner );
    }

    @Override
    public void ancestorMoved( AncestorEvent event)
    {
         // Only placement is recomputed on moves; the current fade keeps running.
         owner.refreshPosition();
         owner.refreshLayout();
    }
}
