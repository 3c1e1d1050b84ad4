package com;

import java.util.List;

/** Finishes a drop on a node whose children were not in: once they are loaded, the dropped nodes move there. */
class ExpandListener<N extends Holder, T extends SelectableTree<N>> implements BatchListener<N> {
	final TreeNodeTransferHandler<N, T> handler;
	final N parent;
	final List<N> nodes;
	final T tree;
	final JTreeHost<N> host;

	ExpandListener(TreeNodeTransferHandler<N, T> handler, N parent, List<N> nodes, T tree, JTreeHost<N> host) {
		this.handler = handler;
		this.parent = parent;
		this.nodes = nodes;
		this.tree = tree;
		this.host = host;
	}

	@Override
	public void onItem(N node) {
	}

	@Override
	public void onItems(N node, List<N> children) {
		if (node == parent) {
			tree.removeExpandListener(this);
			handler.scheduleMove(nodes, parent, tree, host, handler.resolveInsertIndex(-1, parent));
		}
	}

	@Override
	public void onError(N node, Throwable error) {
		if (node == parent) {
			tree.removeExpandListener(this);
		}
	}
}
