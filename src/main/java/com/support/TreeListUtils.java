package com.support;

import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

/** Helpers for lists of tree nodes. */
public final class TreeListUtils {
	private TreeListUtils() {
	}

	/** Leaves out of the list each node whose ancestor is in it too: moving the ancestor moves it. */
	public static void normalize(List<? extends DefaultMutableTreeNode> nodes) {
		nodes.removeIf(node -> nodes.stream().anyMatch(other -> other != node && node.isNodeAncestor(other)));
	}
}
