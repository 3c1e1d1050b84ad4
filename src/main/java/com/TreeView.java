package com;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A tree that {@code TreeInputListener} serves while it is active: the Delete key removes its
 * selected nodes that may be removed and are allowed, and a press on such a node's bounds
 * activates it. It stands in no file: the files in the build call these methods of it.
 */
interface TreeView {
    boolean isActive();

    List selectedNodes();

    boolean canRemove(DefaultMutableTreeNode node);

    boolean isAllowed(DefaultMutableTreeNode node);

    void removeNodes(List nodes);

    DefaultMutableTreeNode nodeAt(Point point);

    Rectangle getBounds(DefaultMutableTreeNode node);

    void activateNode(DefaultMutableTreeNode node);
}
