/*
 * Timer action for a SlideLayout: each tick adds speed to slideOffset and revalidates the host
 * until slideOffset reaches maxChildHeight, where it is clamped and the animation stops.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import support.GuardException;

class RepaintTimerListener implements ActionListener
{

	final SlideLayout owner;

	RepaintTimerListener(final SlideLayout layout)
	{
		owner = layout;
	}


	public void actionPerformed(final ActionEvent event)
	{
		GuardException[] guards = LayoutCacheHolder.getLayoutCache();
    
		if (owner.slideOffset < owner.maxChildHeight)
		{
			owner.slideOffset += owner.speed;
			owner.host.revalidate();
			if (guards == null) { return;}
		}
  
		// Catches an overshoot on the following tick: offset 95, speed 10 and height 100 give 105,
		// then the next tick sets 100 and stops the timer.
		owner.slideOffset = owner.maxChildHeight;
		owner.animation.stop();
	}
}
