/*
 * Sizes a card container from the largest visible width and largest visible height, taken
 * separately, then adds insets and the gaps on both sides.
 */
package com;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

/**
* CardLayout subclass that computes preferredLayoutSize and minimumLayoutSize to be the maximum of the visible children counterparts. Useful for layout that have several components but only one is shown at a time.
*/

public class MaxSizeCardLayout extends CardLayout
{
	
	public Dimension preferredLayoutSize( Container parent )
	{
		// Holds the AWT tree lock so the child list and sizes cannot change during the scan, as
		// the standard AWT layouts do.
		synchronized( parent.getTreeLock() )
		{
			Insets insets = parent.getInsets();
			int width = 0;
			int height = 0;
			int count = parent.getComponentCount();
			for( int i = 0; i < count; i++ )
			{
				Component comp = parent.getComponent( i );
				// CardLayout hides every card except the current one, so skipping invisible
				// children makes the size follow the shown card rather than the largest card
				// overall.
				if( !comp.isVisible() )
					continue;
				Dimension dim = comp.getPreferredSize();
				if( dim.width > width )
					width = dim.width;
				if( dim.height > height )
					height = dim.height;
			}
			// The axes are maxed independently, so children of 100×20 and 60×50 give 100×50 before
			// insets; each gap is counted twice because it sits on both sides.
			return new Dimension( insets.left + insets.right + width + getHgap() * 2, insets.top + insets.bottom + height + getVgap() * 2 );
		}
	}
	
	/**
	 * Same scan as preferredLayoutSize, but over minimum sizes.
	 */
	public Dimension minimumLayoutSize( Container parent )
	{
		synchronized( parent.getTreeLock() )
		{
			Insets insets = parent.getInsets();
			int width = 0;
			int height = 0;
			int count = parent.getComponentCount();
			for( int i = 0; i < count; i++ )
			{
				Component comp = parent.getComponent( i );
				if( !comp.isVisible() )
					continue;
				Dimension dim = comp.getMinimumSize();
				if( dim.width > width )
					width = dim.width;
				if( dim.height > height )
					height = dim.height;
			}
			return new Dimension( insets.left + insets.right + width + getHgap() * 2, insets.top + insets.bottom + height + getVgap() * 2 );
		}
	}
}
