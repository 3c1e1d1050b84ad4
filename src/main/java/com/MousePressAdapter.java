/*
 * Passes each mouse press to the owning controller's handler, along with the controller's target.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MousePressAdapter extends MouseAdapter {
    final ViewController owner;

    MousePressAdapter(ViewController viewController) {
        super();
        this.owner = viewController;
    }

    @Override
    public void mousePressed(MouseEvent event) {
        this.owner.handler.onPress(this.owner.target);
    }
}
