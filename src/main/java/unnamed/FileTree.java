package unnamed;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * The file browser's folder tree over its session ({@link TransferManager}): a letter typed selects
 * the next entry whose name begins with it ({@link TreeKeySearchListener}); it notes when the user
 * last selected in it ({@link SelectionTimeListener}) and puts paths in the order of its rows
 * ({@link IntKeyComparator}); a file's change or deletion shows its folder again. Written from those
 * callers; the browser's other tree files are still out.
 */
public class FileTree extends JTree {
	private static final long serialVersionUID = 1L;
	final TransferManager manager;
	/** The browser that the tree is part of. */
	FileBrowserPanel2 browser;
	/** When the user last selected in the tree (ms since 1970). */
	long lastSelectionTime;

	public FileTree(TransferManager manager, TreeModel model) {
		super(model);
		this.manager = manager;
		addTreeSelectionListener(new SelectionTimeListener(this));
		addKeyListener(new TreeKeySearchListener(this));
	}

	public TransferManager getTransferManager() {
		return manager;
	}

	/** Shows the browser's open folder again (a file in it was changed or deleted). */
	void refresh(String path) {
		browser.loadPathAsync(browser.currentPath, false, true);
	}

	/** Opens the folder that holds the path. */
	void expandPath(String path) {
		browser.loadPathAsync(FileBrowserPanel2.parentOf(path), true, true);
	}

	/** The node shown on the row. */
	javax.swing.tree.DefaultMutableTreeNode getNodeAt(int row) {
		return (javax.swing.tree.DefaultMutableTreeNode) getPathForRow(row).getLastPathComponent();
	}

	/** Opens the node's folder in the browser. */
	void openNode(javax.swing.tree.DefaultMutableTreeNode node) {
		browser.loadPathAsync(((FileNode) node.getUserObject()).path, true, true);
	}

	/** Selects the node of the folder at the remote path, if the tree shows it. */
	void selectPath(String path) {
		java.util.Enumeration<javax.swing.tree.TreeNode> nodes = ((javax.swing.tree.DefaultMutableTreeNode) getModel().getRoot())
				.breadthFirstEnumeration();
		while (nodes.hasMoreElements()) {
			javax.swing.tree.DefaultMutableTreeNode node = (javax.swing.tree.DefaultMutableTreeNode) nodes.nextElement();
			if (node.getUserObject() instanceof FileNode && path.equals(((FileNode) node.getUserObject()).path)) {
				setSelectionPath(new TreePath(node.getPath()));
				return;
			}
		}
	}

	/** The row that a path stands on (-1 for one that is not shown), by which paths are put in order. */
	int extractKey(Object path) {
		return getRowForPath((TreePath) path);
	}
}
