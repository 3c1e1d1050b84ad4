/*
 * Timer listener that repaints one list row up to six times, then stops the Ticker that fired it.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RepaintAction implements ActionListener
{
    final CustomList list;
    final int row;
    private int remaining;

    RepaintAction(
            final CustomList list1,
            final int row1)
    {
        list = list1;
        row = row1;
        remaining = 6;
    }

    @Override
    public void actionPerformed(final ActionEvent e)
    {
        final int state = ListState.getState();
        if (remaining > 0) {
            final java.awt.Rectangle bounds = list.getCellBounds(row, row);
            // When getCellBounds gives null, the repaint is skipped, but the tick still counts
            // toward the six.
            if (bounds != null) list.repaint(bounds);
            --remaining;
            if (state != 0) return;
        }
        ((Ticker)e.getSource()).stop();
    }
}
