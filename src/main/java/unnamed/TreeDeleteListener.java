/*
 * On action, it reads the user object of the popup's tree node. For a FileEntry it removes the
 * node's parent from the session; for a FileNode it removes the node itself. The classes are
 * compared exactly, so subclasses match neither branch.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.tree.DefaultMutableTreeNode;

class TreeDeleteListener implements ActionListener{

	final NodePopupMenu owner;
	
	TreeDeleteListener(NodePopupMenu target) {
		owner = target;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		String[] strings = Config3.getStrings();
		Object itemHolder = owner.treeNode.getUserObject();
		
		if (itemHolder.getClass().equals(FileEntry.class)) {
			owner.session.removeNode((DefaultMutableTreeNode) owner.treeNode.getParent());
			if(strings != null) {
				return;
			}
		}

		if (itemHolder.getClass().equals(FileNode.class))
			owner.session.removeNode(owner.treeNode);
	}

}
