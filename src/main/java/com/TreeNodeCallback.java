/*
 * Callback that receives the list of tree node entries whose nodes changed.
 */
package com;

import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

public interface TreeNodeCallback<E extends DefaultMutableTreeNode> {
	void onNodesChanged(List<TreeNodeEntry<E>> nodes);
}
