/*
 * Forwards status callbacks from a PopupPanel: attach places the component in the panel's holder,
 * and report sets a title on the tree's controller.
 */
package com;

import java.awt.Component;

class ForwardingCallback implements StatusListener {
    final PopupPanel owner;

    ForwardingCallback(PopupPanel owner) {
        this.owner = owner;
    }

    @Override
    public void attach(Component component) {
        PopupPanel.getHolder(owner).setContent(component);
    }

    @Override
    public void report(int line, String message) {
        // If the tree has no controller, the report is dropped instead of failing.
        if (Controller.findController(owner.tree) != null) {
            Controller.findController(owner.tree).setTitleAt(line, message);
        }
    }
}
