/*
 * Binds a TableSupport snapshot to a tree component. Selection, expansion and collapse events each
 * call syncNow. Pulling captures the tree's state, and pushing restores a non-null stored state,
 * both only when the root is a TreeNode2.
 */
package com;

import com.support.TableSupport;
import com.support.TreeComponent;
import com.support.TreeNode2;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class TreeSelectionBinding extends ComponentBinding3<TreeComponent<? extends TreeNode2>, TableSupport> implements TreeSelectionListener, TreeExpansionListener
{

	public TreeSelectionBinding(ComponentBinding2 model)
	{
		super(model);
	}

	@Override
	protected void attachListener(TreeComponent<? extends TreeNode2> tree)
	{
		// The casts select which of this object's listener roles each registration uses; detach
		// removes both in the reverse order.
		tree.addTreeSelectionListener((TreeSelectionListener) this);
		tree.addTreeExpansionListener((TreeExpansionListener) this);
	}

	@Override
	protected void detachListener(TreeComponent<? extends TreeNode2> tree)
	{
		tree.removeTreeExpansionListener((TreeExpansionListener) this);
		tree.removeTreeSelectionListener((TreeSelectionListener) this);
	}

	@Override
	public void treeExpanded(TreeExpansionEvent e)
	{
		syncNow();
	}

	@Override
	public void treeCollapsed(TreeExpansionEvent e)
	{
		syncNow();
	}

	@Override
	public void valueChanged(TreeSelectionEvent e)
	{
		syncNow();
	}

	@Override
	protected void pushToComponent(TreeComponent<? extends TreeNode2> tree)
	{
		// A null root or one of another type fails instanceof, leaving both the tree and the
		// stored value unchanged.
		if (tree.getRoot() instanceof TreeNode2)
		{
			TableSupport state = loadValue();
			// A null snapshot leaves the tree's current selection and expansion alone.
			if (state != null)
				tree.restoreState(state);
		}
	}

	@Override
	protected void pullFromComponent(TreeComponent<? extends TreeNode2> tree)
	{
		if (tree.getRoot() instanceof TreeNode2)
			storeValue(tree.captureState());
	}
}
