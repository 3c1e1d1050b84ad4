package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/** A right click on a saved session's node selects it and opens its menu, the popup kept open meanwhile. */
class TreeMouseHandler2 extends MouseAdapter {
	final EntryPanelModel tree;

	TreeMouseHandler2(EntryPanelModel tree) {
		this.tree = tree;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		showMenu(e);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		showMenu(e);
	}

	private void showMenu(MouseEvent e) {
		TreePath path = tree.getPathForLocation(e.getX(), e.getY());
		if (!e.isPopupTrigger() || path == null) {
			return;
		}
		tree.setSelectionPath(path);
		PopupWindow window = tree.owner.getViewer();
		NodePopupMenu menu = new NodePopupMenu(tree, (DefaultMutableTreeNode) path.getLastPathComponent(), window, false, false);
		menu.addPopupMenuListener(new PopupCloseListener(this, window));
		window.setBusy(true);
		menu.show(tree, e.getX(), e.getY());
	}
}
