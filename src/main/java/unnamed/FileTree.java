package unnamed;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * The file browser's folder tree over its session ({@link TransferManager}): it notes when the user
 * last selected in it ({@link SelectionTimeListener}) and puts paths in the order of its rows
 * ({@link IntKeyComparator}). Written from those callers; the browser's other tree files are still out.
 */
public class FileTree extends JTree {
	private static final long serialVersionUID = 1L;
	final TransferManager manager;
	/** When the user last selected in the tree (ms since 1970). */
	long lastSelectionTime;

	public FileTree(TransferManager manager, TreeModel model) {
		super(model);
		this.manager = manager;
		addTreeSelectionListener(new SelectionTimeListener(this));
	}

	public TransferManager getTransferManager() {
		return manager;
	}

	/** The row that a path stands on (-1 for one that is not shown), by which paths are put in order. */
	int extractKey(Object path) {
		return getRowForPath((TreePath) path);
	}
}
