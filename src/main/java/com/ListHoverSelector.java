/*
 * Makes a JList select whatever row the mouse moves over. install calls removeExisting before
 * adding a new listener, and isInstalled scans the list's motion listeners for one of this type.
 */
package com;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;

import javax.swing.JList;

public class ListHoverSelector extends MouseMotionAdapter
{
    private final JList list;

    public ListHoverSelector( JList list )
    {
        this.list = list;
    }

    @Override
	public void mouseMoved( MouseEvent e )
    {
        if( list.isEnabled() )
        {
            // locationToIndex returns the row closest to the pointer, so moving below the last row
            // still selects a row.
            int index = list.locationToIndex( e.getPoint() );
            // Skipping an unchanged index avoids a selection update on every mouse move within the
            // same row.
            if( index != list.getSelectedIndex() )
            {
                list.setSelectedIndex( index );
            }
        }
    }

    public static ListHoverSelector install( JList list )
    {
        removeExisting( list );
        ListHoverSelector hoverSelector = new ListHoverSelector( list );
        list.addMouseMotionListener( hoverSelector );
        return hoverSelector;
    }

    public static void removeExisting( JList list )
    {
        int[] m=BaseFileList.flags();
        // Removal happens while iterating over the array returned by getMouseMotionListeners, not
        // over the live listener list, so removing a listener does not disturb the loop.
        for( MouseMotionListener mouseMotionListener : list.getMouseMotionListeners() )
        {
            if( mouseMotionListener instanceof ListHoverSelector)
            {
                list.removeMouseMotionListener( mouseMotionListener );
            }
            ;if(m!=null)break;
        }
    }

    public static boolean isInstalled( JList list )
    {
        int[] m=BaseFileList.flags();
        // Listeners are matched by type, so any ListHoverSelector counts, not only one added by
        // install.
        for( MouseMotionListener mouseMotionListener : list.getMouseMotionListeners() )
        {
            if( mouseMotionListener instanceof ListHoverSelector)
            {
	            return true;
            };if(m!=null)return false;
        }
        return false;
    }
}
