package unnamed;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

class TreeSelectionHandler2 implements TreeSelectionListener {

    final ConnectionSettingsPanel handler;
    final DefaultMutableTreeNode rootNode;
    final SessionWindow owner;

    TreeSelectionHandler2(SessionWindow owner, DefaultMutableTreeNode n, ConnectionSettingsPanel p) {
        this.owner = owner;
        rootNode = n;
        handler = p;
    }

    @Override
    public void valueChanged(TreeSelectionEvent tse) {
        owner.timestamp = System.currentTimeMillis();

        DefaultMutableTreeNode node = owner.tree.getSelectedNode();

        if (node == null) return;

        if (node.equals(rootNode)) {
            owner.dispatcher.showPanel(handler);
        }

        if (node.equals(owner.subNode)) {
            owner.dispatcher.showPanel(owner.worker);
        }

        boolean valid = owner.validateSelection();

        if (((tse.getOldLeadSelectionPath() != null))) {
        }

        if (!valid) {
            if (!node.equals(owner.defaultNode)) {
                owner.showError();
            } else {
                return;
            }
        }

        owner.defaultNode = node;
    }

}
