/*
 * Applies loaded children to a tree node. It replaces the stale children with the new ones,
 * inserted at position 0, then marks the node loaded and notifies listeners.
 */
package com;

import java.util.List;

class NodeUpdateTask implements Runnable {

	final List children;
	final List staleChildren;
	final Holder node;
	final JTreeHost tree;

	NodeUpdateTask(JTreeHost jTreeModelAdapter, List children2, List staleChildren2, Holder node2) {
		tree = jTreeModelAdapter;
		children = children2;
		staleChildren = staleChildren2;
		node = node2;
	}

	@Override
	public void run() {
		// With null or empty children, the stale children stay in place and only the state
		// changes.
		if (children != null && children.size() > 0) {
			tree.removeChildren(staleChildren, false);
			tree.insertChildren(children, node, 0);
		}
		// The state change and its notification happen under the tree lock, while the
		// children-loaded event fires outside it.
		synchronized (tree.lock) {
			node.setState(NodeState.loaded);
			tree.nodeChanged(node);
		}
		tree.fireChildrenLoaded(node, children);
	}
}
