/*
 * Container listener that calls childrenChanged on its IconButtonContainer whenever a component
 * other than the tracked child is added to or removed from the observed container.
 */
package com.h;

import com.IconButton;

import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;

class ChildChangeListener extends ContainerAdapter {

    final IconButton child;
    final IconButtonContainer owner;

    ChildChangeListener(IconButtonContainer owner, IconButton child) {
        super();

        this.owner = owner;
        this.child = child;
    }

    @Override
    public void componentAdded(ContainerEvent e) {
        // Compares by identity, so events about the child itself are ignored and its own addition
        // or removal triggers no notification.
        if (e.getChild() != child) {
            owner.childrenChanged();
        }
    }

    @Override
    public void componentRemoved(ContainerEvent e) {
        if (e.getChild() != child) {
            owner.childrenChanged();
        }
    }
}
