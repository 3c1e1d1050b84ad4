/*
 * Finishes work on one node of the owning FileTree. It updates the node, and clears the busy view
 * if the node is selected and is not a leaf. If the node's path was pending, it posts an expansion
 * to the event thread when expanded is set, then removes that path from pending. It then selects
 * the named path, if one was given, and starts any queued load. Whatever happens, the path leaves
 * the owner's loading collection; an exception also drops it from nodes.
 */
package unnamed;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

class TreeNodeRemovalTask implements Runnable {
    final DefaultMutableTreeNode node;
    final FileNode user;
    final DefaultMutableTreeNode parentNode;
    final boolean expanded;
    final TreePath path;
    final String name;
    final boolean refresh;
    final FileTree owner;

    TreeNodeRemovalTask(FileTree fileTree, DefaultMutableTreeNode defaultMutableTreeNode, FileNode userObj, DefaultMutableTreeNode parent, boolean expandedValue, TreePath treeNodePath, String nameValue, boolean refreshValue) {
        owner = fileTree;
        node = defaultMutableTreeNode;
        user = userObj;
        parentNode = parent;
        expanded = expandedValue;
        path = treeNodePath;
        name = nameValue;
        refresh = refreshValue;
    }

    @Override
    public void run() {

        try {

            owner.updateNode(node, user, true, false, parentNode, false);
            if (owner.isSelected(user)) {

                if (!user.isLeaf()) {
                    owner.view.setBusy(false);
                }
            }
            if (owner.pendingNodes.contains(user.getPath())) {
                if (expanded) {
                    if (user.isLeaf()) {
                        try {
                            // A leaf waits 100 ms before the expansion is queued; an interrupt
                            // only ends the wait early.
                            Thread.sleep(100);
                        } catch (InterruptedException ex) {
                            // discard this error
                        }
                    }
                    SwingUtilities.invokeLater(new ExpandPathTask(this));
                }

                owner.pendingNodes.remove(user.getPath());
            }
            if (name != null) {
                owner.selectPath(name, refresh);
            }
            if (owner.pending != null) {
                owner.loader.load(owner.pending);

                // Clearing the queued load after starting it keeps it from starting again on the
                // next run.
                owner.pending = null;
            }
        } catch (Exception e) {
            owner.nodes.remove(user.getPath());
        }
        owner.loading.remove(user.getPath());
    }
}
