/*
 * Tree node whose children are the menu actions that the ItemLocator finds at the stored mouse
 * event.
 */
package com;

import java.awt.event.MouseEvent;
import java.util.List;

class MouseEventPicker implements TreeNode2 {
    final ItemLocator source;
    final MouseEvent event;
    final ActionTarget parent;

    MouseEventPicker(ActionTarget parent, ItemLocator source, MouseEvent event) {
        this.parent = parent;
        this.source = source;
        this.event = event;
    }

    @Override
    public List<MenuAction2> getChildren() {
        // The children are looked up again on every call.
        return source.findItemsAt(event);
    }

    @Override
    public TreeNode2 getParent() {
        // The parent is always the ActionTarget's actions node.
        return parent.actions;
    }

    @Override
    public void setParent(TreeNode2 parent) {

    }
}
