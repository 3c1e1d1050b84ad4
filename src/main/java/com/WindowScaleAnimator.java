/*
 * Grows a window from its start bounds over ten calls while keeping it centred, adding another
 * tenth of the growth on each call; the eleventh call stops the ticker registered for the window.
 */
package com;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*** WINDOW ANIMATION *****************************************************/

/**
* Listener to animate a window size change in ten steps.
*/

class WindowScaleAnimator implements ActionListener
{
	final Rectangle startBounds;
	final int widthGrowth;
	final int heightGrowth;
	final Window window;
	
	private int step;
	
	WindowScaleAnimator( Rectangle startBounds, int widthGrowth, int heightGrowth, Window window )
	{
		super();
		this.startBounds = startBounds;
		this.widthGrowth = widthGrowth;
		this.heightGrowth = heightGrowth;
		this.window = window;
		step = 1;
	}
	
	public void actionPerformed( ActionEvent e )
	{
		int[] x = ArrayUtil2.getFlags();
		int newWidth = 0;
		int newHeight = 0;
		if( step <= 10 ) 
		{
			// Integer division truncates each step, so a growth of 25 at step 3 adds 7, while step
			// 10 always reaches the full growth.
			newWidth = startBounds.width + ((widthGrowth * step) / 10);
			newHeight = startBounds.height + ((heightGrowth * step) / 10);
			// Shifts the origin by half the size change so the centre stays put; a width growing
			// from 200 to 250 moves x 25 to the left.
			Rectangle newBounds = new Rectangle( startBounds.x + (startBounds.width / 2) - (newWidth / 2), startBounds.y + (startBounds.height / 2) - (newHeight / 2), newWidth, newHeight );
			window.setBounds( newBounds );
			if( x != null )
			{
				TickerRegistry.getTickers().get(window).stop();
			}
		}
		else
		{
			TickerRegistry.getTickers().get(window).stop();
		}
		step++;
	}
}
