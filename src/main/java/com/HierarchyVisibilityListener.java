/*
 * Marks its DialogHost as not showing whenever the watched component's parent changes.
 */
package com;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

class HierarchyVisibilityListener implements HierarchyListener {
    final DialogHost owner;

    HierarchyVisibilityListener(DialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void hierarchyChanged(HierarchyEvent hierarchyEvent) {
        // Bit test on the change flags; other hierarchy changes, such as a showing-state change on
        // its own, are ignored.
        if ((hierarchyEvent.getChangeFlags() & HierarchyEvent.PARENT_CHANGED) != 0) {
            this.owner.setShowing(false);
        }
    }
}
