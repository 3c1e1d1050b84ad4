package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The saved session menu's item: opens the node, or closes it where it is open. */
class ToggleAction implements ActionListener {
	final NodePopupMenu owner;

	ToggleAction(NodePopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		javax.swing.tree.TreePath path = owner.session.pathOf(owner.treeNode);
		if (owner.session.isExpanded(path)) {
			owner.session.collapsePath(path);
		} else {
			owner.session.expandPath(path);
		}
	}
}
