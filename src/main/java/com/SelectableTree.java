package com;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;

/** A tree whose children are loaded in the background from its provider, through a {@link JTreeHost}. */
public class SelectableTree<N extends Holder> extends JTree {
	public SelectableTree(TreeNodeOps<N> provider) {
		super((TreeModel) null);
		setModel(new JTreeHost<N>(this, provider));
	}

	@SuppressWarnings("unchecked")
	private JTreeHost<N> host() {
		return (JTreeHost<N>) getModel();
	}

	/** The selected nodes, in the order of their rows. */
	@SuppressWarnings("unchecked")
	public java.util.List<N> getSelectedNodes() {
		java.util.List<N> nodes = new java.util.ArrayList<>();
		int[] rows = getSelectionRows();
		if (rows != null) {
			java.util.Arrays.sort(rows);
			for (int row : rows) {
				nodes.add((N) getPathForRow(row).getLastPathComponent());
			}
		}
		return nodes;
	}

	@SuppressWarnings("unchecked")
	public N getRootNode() {
		return (N) getModel().getRoot();
	}

	public void removeNodes(java.util.List<N> nodes) {
		host().removeChildren(nodes, false);
	}

	/** The listener hears of each node's children being loaded. */
	public void addExpandListener(BatchListener<N> listener) {
		host().addBatchListener(listener);
	}

	public void removeExpandListener(BatchListener<N> listener) {
		host().removeBatchListener(listener);
	}

	/** Expands the node, which loads its children first where they are not in. */
	public void expandNode(N node) {
		expandPath(new javax.swing.tree.TreePath(node.getPath()));
	}

	/** Starts loading the node's children where they are not in. */
	public void loadNode(N node) {
		getModel().getChildCount(node);
	}
}
