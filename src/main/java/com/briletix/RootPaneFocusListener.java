/*
 * Repaints the UI's repaint target whenever the window gains or loses focus, so focus-dependent
 * painting is refreshed in both directions.
 */
package com.briletix;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

class RootPaneFocusListener implements WindowFocusListener {
    final RootPaneUi ui;
    RootPaneFocusListener(RootPaneUi root){
        ui = root;
    }
    @Override
    public void windowGainedFocus(WindowEvent windowEvent) {
        ui.repaintTarget.repaint();
    }

    @Override
    public void windowLostFocus(WindowEvent windowEvent) {
        ui.repaintTarget.repaint();
    }
}
