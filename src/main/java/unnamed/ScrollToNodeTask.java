/*
 * Runnable that scrolls the given tree until the node is visible, building the node's full path
 * from the root with getPath.
 */
package unnamed;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

class ScrollToNodeTask implements Runnable {
	final DefaultMutableTreeNode node;
	final EntryPanelModel tree;

	ScrollToNodeTask(EntryPanelModel tree, DefaultMutableTreeNode node) {
		this.tree = tree;
		this.node = node;
	}

	@Override
	public void run() {
		tree.scrollPathToVisible(new TreePath(node.getPath()));
	}

}
