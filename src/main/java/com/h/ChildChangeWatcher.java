/*
 * Forwards container add and remove events to the AttachedComponentContainer by calling
 * childrenChanged, but stays silent when the affected component is the stored child.
 */
package com.h;

import com.AttachedComponent;

import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;

class ChildChangeWatcher extends ContainerAdapter {

    final AttachedComponent child;
    final AttachedComponentContainer owner;

    ChildChangeWatcher(AttachedComponentContainer owner, AttachedComponent child) {
        super();

        this.owner = owner;
        this.child = child;
    }

    @Override
    public void componentAdded(ContainerEvent e) {
        // Uses reference equality, so an event about the stored child itself never reaches the
        // owner; the removal handler below applies the same test.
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
