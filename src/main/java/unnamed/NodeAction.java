package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The saved session menu's item: selects the node and scrolls to it. */
class NodeAction implements ActionListener {
	final NodePopupMenu owner;

	NodeAction(NodePopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.session.setCurrentNode(owner.treeNode);
	}
}
