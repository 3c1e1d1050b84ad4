package com.support;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * A tree whose expanded and selected nodes can be kept and put back ({@link TableSupport}). It
 * stands in no file; it is written from the settings binding of trees ({@code TreeSelectionBinding})
 * and the registry that binds it ({@code ProviderRegistry}).
 */
public class TreeComponent<N extends TreeNode2> extends JTree {
	private static final long serialVersionUID = 1L;

	public TreeComponent(N root) {
		super(new DefaultTreeModel(root));
	}

	public Object getRoot() {
		return getModel().getRoot();
	}

	public TableSupport captureState() {
		TableSupport state = new TableSupport();
		Enumeration<TreePath> open = getExpandedDescendants(new TreePath(getRoot()));
		while (open != null && open.hasMoreElements()) {
			state.expanded.add(names(open.nextElement()));
		}
		TreePath[] paths = getSelectionPaths();
		for (int i = 0; paths != null && i < paths.length; i++) {
			state.selected.add(names(paths[i]));
		}
		return state;
	}

	/** Expands and selects the nodes that the state names and that the tree still holds. */
	public void restoreState(TableSupport state) {
		for (List<String> names : state.expanded) {
			TreePath path = find(names);
			if (path != null) {
				expandPath(path);
			}
		}
		List<TreePath> paths = new ArrayList<>();
		for (List<String> names : state.selected) {
			TreePath path = find(names);
			if (path != null) {
				paths.add(path);
			}
		}
		setSelectionPaths(paths.toArray(new TreePath[0]));
	}

	private static ArrayList<String> names(TreePath path) {
		ArrayList<String> names = new ArrayList<>();
		for (Object node : path.getPath()) {
			names.add(String.valueOf(node));
		}
		return names;
	}

	private TreePath find(List<String> names) {
		Object root = getRoot();
		if (names.isEmpty() || !names.get(0).equals(String.valueOf(root))) {
			return null;
		}
		TreePath path = new TreePath(root);
		TreeNode node = (TreeNode) root;
		for (String name : names.subList(1, names.size())) {
			TreeNode next = null;
			for (int i = 0; next == null && i < node.getChildCount(); i++) {
				if (name.equals(String.valueOf(node.getChildAt(i)))) {
					next = node.getChildAt(i);
				}
			}
			if (next == null) {
				return null;
			}
			node = next;
			path = path.pathByAddingChild(node);
		}
		return path;
	}
}
