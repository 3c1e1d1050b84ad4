package unnamed;

import java.awt.Point;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * The owner of {@code TreeMouseHandler3}: a panel's tree, in which a press on the selected node,
 * longer than half a second after the panel's last action, clears the selection. It stands in no
 * file; written from that listener.
 */
class CompositeContext02 {
	final JTree tree;
	/** When the panel last acted on its tree, in ms. */
	long lastActionTime;

	CompositeContext02(JTree tree) {
		this.tree = tree;
	}

	/** The node at the point of the tree, or null. */
	DefaultMutableTreeNode nodeAt(Point point) {
		TreePath path = tree.getPathForLocation(point.x, point.y);
		return path != null && path.getLastPathComponent() instanceof DefaultMutableTreeNode
				? (DefaultMutableTreeNode) path.getLastPathComponent() : null;
	}

	boolean isNodeSelected(DefaultMutableTreeNode node) {
		return tree.isPathSelected(new TreePath(node.getPath()));
	}
}
