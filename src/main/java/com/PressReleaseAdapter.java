/*
 * Forwards mouse presses and releases to a popup panel's handler; a press first adds the stored
 * document component to the tab container, so it is in place before the handler sees the press.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PressReleaseAdapter extends MouseAdapter
{
    final Controller hoverTracker;
    final TabContainer selectionModel;
    final Document2 pressState;
    final PopupPanel clickHandler;
    
    PressReleaseAdapter(final PopupPanel clickHandler, final Controller hoverTracker, final TabContainer selectionModel, final Document2 pressState) {
        this.clickHandler = clickHandler;
        this.hoverTracker = hoverTracker;
        this.selectionModel = selectionModel;
        this.pressState = pressState;
    }
    
    @Override
    public void mouseReleased(final MouseEvent mouseEvent) {
        this.clickHandler.handleMouse(mouseEvent);
    }
    
    @Override
    public void mousePressed(final MouseEvent mouseEvent) {
        // Runs before handleMouse so the handler sees the component already added.
        this.selectionModel.addComponent(this.pressState);
        this.clickHandler.handleMouse(mouseEvent);
    }
}
