package com;

import java.util.List;

/** Moves the dropped nodes under their new parent, on the event thread after the drop. */
class DropRunnable<N extends Holder, T extends SelectableTree<N>> implements Runnable {
	final TreeNodeTransferHandler<N, T> handler;
	final JTreeHost<N> model;
	final List<N> nodes;
	final N parent;
	final int index;
	final T tree;

	DropRunnable(TreeNodeTransferHandler<N, T> handler, JTreeHost<N> model, List<N> nodes, N parent, int index, T tree) {
		this.handler = handler;
		this.model = model;
		this.nodes = nodes;
		this.parent = parent;
		this.index = index;
		this.tree = tree;
	}

	@Override
	public void run() {
		handler.moveNodes(nodes, parent, tree, model, index);
	}
}
