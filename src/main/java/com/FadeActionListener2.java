/*
 * Timer action that raises the owner CarouselView's animation progress by 0.08 per tick, capped at
 * 1.0, and repaints the view. Example: a tick starting at 0.96 reaches 1.0. The animator is
 * restarted when progress is already 1.0, or after an advancing tick when getGuards returns
 * non-null.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import support.GuardException;

class FadeActionListener2 implements ActionListener
{
    final CarouselView owner;
    
    FadeActionListener2(final CarouselView owner) {
        this.owner = owner;
    }
    
    @Override
    public void actionPerformed(final ActionEvent ev) {
        final GuardException[] arr = ComponentRegistry.getGuards();
        if (CarouselView.animationProgressOf(owner) < 1.0f) {
            CarouselView.addAnimationProgress(owner, 0.08f);
            CarouselView.setAnimationProgress(owner, Math.min(CarouselView.animationProgressOf(owner), 1.0f));
            owner.repaint();
            if (arr == null) {
                return;
            }
        }
        CarouselView.animatorOf(owner).restart();
    }
}
