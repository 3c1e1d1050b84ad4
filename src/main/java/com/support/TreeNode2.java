package com.support;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of a {@link TreeComponent}. It stands in no file; it is written from the settings binding
 * of trees ({@code TreeSelectionBinding}), which keeps the state of a tree whose root is one.
 */
public class TreeNode2 extends DefaultMutableTreeNode {
	public TreeNode2(Object userObject) {
		super(userObject);
	}
}
