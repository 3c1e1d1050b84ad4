package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The saved session menu's item: lists the node's folder again. */
class RefreshListener3 implements ActionListener {
	final NodePopupMenu owner;

	RefreshListener3(NodePopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.session.reloadNode(owner.session.folderOf(owner.treeNode));
	}
}
