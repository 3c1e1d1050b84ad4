/*
 * Repaints the holder's panel on every change event, looking up the panel each time.
 */
package com;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class RepaintOnChangeListener implements ChangeListener {
    final PanelHolder owner;

    RepaintOnChangeListener(PanelHolder own) {
        owner = own;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        PanelHolder.getPanel(owner).repaint();
    }
}
