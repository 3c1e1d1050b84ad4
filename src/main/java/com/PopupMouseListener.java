/*
 * Mouse listener that ignores presses while the panel's mouseEnabled is false; otherwise a
 * popup-trigger press shows the popup menu and any other press activates the panel.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PopupMouseListener extends MouseAdapter {
    final LayoutChild panel;

    PopupMouseListener(LayoutChild panel) {
        this.panel = panel;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        if (panel.mouseEnabled) {
            if (MouseUtils.isPopupTrigger(e)) {
                panel.showPopupMenu();
            } else {
                panel.activate();
            }
        }
    }


}
