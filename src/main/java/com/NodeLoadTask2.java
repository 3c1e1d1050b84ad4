/*
 * Completes a child load for a tree node: inserts loaded children at index 0, marks the node
 * loaded and notifies listeners.
 */
package com;

import java.util.List;

class NodeLoadTask2 implements Runnable {
    final List children;
    final LoadCallback context;

    NodeLoadTask2(LoadCallback loadCallback, List list) {
        context = loadCallback;
        children = list;
    }

    @Override
    public void run() {
        // A null or empty list skips insertion, but the node is still marked loaded.
        if (children != null && children.size() > 0)
            context.request.model.insertChildren(children, context.request.node, 0);

        // The children-loaded event fires only after the lock is released.
        synchronized (context.request.model.lock) {
            context.request.node.setState(NodeState.loaded);
            context.request.model.nodeChanged(context.request.node);
        }
        context.request.model.fireChildrenLoaded(context.request.node, children);
    }
}
