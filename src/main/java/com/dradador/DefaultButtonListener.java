/*
 * Makes a pane's initial-focus button the default button of the root pane it ends up in. It waits
 * for a parent change because the root pane does not exist yet while buttons are being created.
 */
package com.dradador;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.JButton;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

class DefaultButtonListener implements HierarchyListener {

    final CustomOptionPaneUI owner;

    DefaultButtonListener(final CustomOptionPaneUI aThis) {
        this.owner = aThis;
    }

    @Override
    public void hierarchyChanged(final HierarchyEvent e) {
        // Only parent changes count; other hierarchy events such as showing or hiding are ignored.
        if ((e.getChangeFlags() & HierarchyEvent.PARENT_CHANGED) != 0) {
            final JButton b = (JButton) e.getComponent();
            /* Get the root pane whose default button this becomes */
            final JRootPane r = SwingUtilities.getRootPane(b);

            // A button whose hierarchy has no root pane yet is skipped; the listener stays
            // attached and tries again on the next parent change.
            if (r != null) {
                r.setDefaultButton(b);

            }

        }

    }
}
