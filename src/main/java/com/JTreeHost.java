package com;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.tree.DefaultTreeModel;

/**
 * The model of a tree whose children are loaded in the background: the first time the tree asks
 * for a node's children, its provider ({@link TreeNodeOps}) is asked for them on the tree's
 * executor ({@link ExecutorRegistry}); they are put in, filtered and sorted as the provider says,
 * on the event thread when they come. The listeners hear each load start, end and fail.
 */
public class JTreeHost<N extends Holder> extends DefaultTreeModel {
	final SelectableTree<N> tree;
	final TreeNodeOps<N> loader;
	final Object lock = new Object();
	private final List<BatchListener<N>> listeners = new CopyOnWriteArrayList<>();

	public JTreeHost(SelectableTree<N> tree, TreeNodeOps<N> loader) {
		super(loader.getRoot());
		this.tree = tree;
		this.loader = loader;
	}

	public void addBatchListener(BatchListener<N> listener) {
		listeners.add(listener);
	}

	public void removeBatchListener(BatchListener<N> listener) {
		listeners.remove(listener);
	}

	@Override
	public boolean isLeaf(Object node) {
		return loader.isMember((N) node);
	}

	@Override
	public int getChildCount(Object parent) {
		N node = (N) parent;
		synchronized (lock) {
			if (node.getState() == NodeState.waiting) {
				node.setState(NodeState.loading);
				for (BatchListener<N> listener : listeners) {
					listener.onItem(node);
				}
				ExecutorRegistry.execute(tree, new NodeLoadTask(this, node));
			}
		}
		return super.getChildCount(parent);
	}

	public void insertChildren(List<N> children, N parent, int index) {
		FileAcceptor<N> filter = loader.getTreeOf(parent);
		Comparator<N> comparator = loader.getComparator(parent);
		List<N> shown = new ArrayList<>();
		for (N child : children) {
			if (filter == null || filter.accept(child)) {
				shown.add(child);
			}
		}
		if (comparator != null) {
			shown.sort(comparator);
		}
		int[] indices = new int[shown.size()];
		for (int i = 0; i < indices.length; i++) {
			indices[i] = index + i;
			parent.insert(shown.get(i), indices[i]);
		}
		nodesWereInserted(parent, indices);
	}

	/**
	 * Takes the given children out of their parents; the listeners hear of each removal, or of a
	 * change of the whole tree where {@code structureChanged} is set.
	 */
	public void removeChildren(List<N> children, boolean structureChanged) {
		for (N child : children) {
			javax.swing.tree.TreeNode parent = child.getParent();
			if (parent == null) {
				continue;
			}
			int index = parent.getIndex(child);
			child.removeFromParent();
			if (!structureChanged) {
				nodesWereRemoved(parent, new int[] {index}, new Object[] {child});
			}
		}
		if (structureChanged) {
			nodeStructureChanged(root);
		}
	}

	public void fireChildrenLoaded(N parent, List<N> children) {
		for (BatchListener<N> listener : listeners) {
			listener.onItems(parent, children);
		}
	}

	public void nodeFailed(N parent, Throwable error) {
		for (BatchListener<N> listener : listeners) {
			listener.onError(parent, error);
		}
	}
}
