package com;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;

/** A tree whose children are loaded in the background from its provider, through a {@link JTreeHost}. */
public class SelectableTree<N extends Holder> extends JTree {
	public SelectableTree(TreeNodeOps<N> provider) {
		super((TreeModel) null);
		setModel(new JTreeHost<N>(this, provider));
	}
}
