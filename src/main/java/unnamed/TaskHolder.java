package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The saved session menu's item: shows the node's details, the popup kept open meanwhile. */
class TaskHolder implements ActionListener {
	final NodePopupMenu owner;

	TaskHolder(NodePopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.listener.setBusy(true);
		new NodeDetailPanel(owner.session.owner, owner.session, owner.treeNode).setVisible(true);
		owner.listener.setBusy(false);
	}
}
