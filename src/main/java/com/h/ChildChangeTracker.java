/*
 * Reports additions and removals in the watched container to its RoundedButtonContainer through
 * childrenChanged, except for events that concern the stored child.
 */
package com.h;

import com.RoundedButton;

import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;

class ChildChangeTracker extends ContainerAdapter {

    final RoundedButton child;
    final RoundedButtonContainer owner;

    ChildChangeTracker(RoundedButtonContainer owner, RoundedButton child) {
        super();

        this.owner = owner;
        this.child = child;
    }

    @Override
    public void componentAdded(ContainerEvent e) {
        // Identity check skips the stored child, so only changes to other components cause a
        // notification; removal follows the same rule below.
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
