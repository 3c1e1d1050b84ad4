package unnamed;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * The file browser's folder tree over its session ({@link TransferManager}): a click on a folder lists
 * it into the tree and opens it in the browser, a double click opens or closes it, and the right button
 * shows its menu ({@link TreeMouseHandler}, {@link TreeNodeMenu}); a letter typed selects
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
	/** The browser's table of the open folder, which shows a folder's entries and filters them by name ({@link TableRefreshTask}). */
	DataTable table;
	DataTable infoPanel;
	/** When the user last selected in the tree (ms since 1970). */
	long lastSelectionTime;
	/** The tree as its mouse handler and its loader read it, and what lists a folder asked again ({@link #load}). */
	final FileTree view = this;
	final FileTree loader = this;
	/** The folders being listed, those to expand once listed, and those listed, by path. */
	final java.util.Set<String> loading = java.util.Collections.synchronizedSet(new java.util.HashSet<String>());
	final java.util.Set<String> pendingNodes = java.util.Collections.synchronizedSet(new java.util.HashSet<String>());
	final java.util.Set<String> nodes = java.util.Collections.synchronizedSet(new java.util.HashSet<String>());
	/** The folder asked again while it was listed, listed next. */
	volatile TreePath pending;
	TreePath pressedPath;
	long lastPressTime;
	boolean clickPending;
	boolean menuEnabled = true;
	/** The folders opened by a double click. */
	final List<String> selectedFolders = new ArrayList<String>();
	private static boolean modifierHeld;
	private static boolean multiSelect = true;
	/** Where the last drop on the tree fell ({@link FileTreeTransferHandler}). */
	Point dropPoint;

	public FileTree(TransferManager manager, TreeModel model) {
		super(model);
		this.manager = manager;
		addTreeSelectionListener(new SelectionTimeListener(this));
		addKeyListener(new TreeKeySearchListener(this));
		addMouseListener(new TreeMouseHandler(this));
	}

	/** An obfuscator guard that the mouse and drop handlers read; they take their normal path while it is unset. */
	static boolean isModifierHeld() {
		return modifierHeld;
	}

	/** An obfuscator guard that the drop handler reads; it drags every node selected while it is set. */
	static boolean isMultiSelect() {
		return multiSelect;
	}

	void setDropPoint(Point dropPoint) {
		this.dropPoint = dropPoint;
	}

	/** Makes the node the tree's node of the file, as a listing makes it ({@link #updateNode}): one that holds nothing. */
	void addNode(DefaultMutableTreeNode node, FileEntry file) {
		node.setUserObject(file);
		node.setAllowsChildren(false);
	}

	int rowAt(Point point) {
		return getRowForLocation(point.x, point.y);
	}

	/** The node whose label lies under the point, or null. */
	DefaultMutableTreeNode nodeAt(Point point) {
		TreePath path = getPathForLocation(point.x, point.y);
		return path == null ? null : (DefaultMutableTreeNode) path.getLastPathComponent();
	}

	/** Whether the node still belongs to the tree, and so may be listed. */
	boolean isLoaded(DefaultMutableTreeNode node) {
		return node.getRoot() == getModel().getRoot();
	}

	/** The browser, which opens a folder selected in the tree. */
	FileBrowserPanel2 getListener() {
		return browser;
	}

	/**
	 * Lists the folder in the background and puts its folders and files under its node, in place of
	 * those there before ({@link TreeNodeRemovalTask}); the node is expanded if asked, and the folder
	 * at the path {@code name}, if given, selected (and opened, if {@code open}). A folder asked again
	 * while it is listed is listed once more after ({@link #pending}).
	 */
	void loadFolder(DefaultMutableTreeNode parent, FileNode folder, TreePath path, String name, boolean open, boolean expand) {
		if (expand) {
			pendingNodes.add(folder.path);
		}
		if (!loading.add(folder.path)) {
			pending = path;
			return;
		}
		AppContext.worker.submit(new TreeNodeRemovalTask(this, (DefaultMutableTreeNode) path.getLastPathComponent(), folder,
				parent, expand, path, name, open));
	}

	/** Lists the folder of the node at the path again. */
	void load(TreePath path) {
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
		loadFolder((DefaultMutableTreeNode) node.getParent(), (FileNode) node.getUserObject(), path, null, false,
				isExpanded(path));
	}

	/**
	 * Lists the folder from the session, when asked, and puts what it holds under its node on the
	 * event thread, waiting for it; a listing that fails goes to the session's log, as before. The
	 * folders that the tree has listed are noted by path. The
	 * other flags and the parent are the caller's, which the tree does not read.
	 */
	void updateNode(DefaultMutableTreeNode node, FileNode folder, boolean list, boolean all, DefaultMutableTreeNode parent,
			boolean select) throws Exception {
		if (list) {
			FileNode listed;
			try {
				listed = manager.listDirectory(folder.path);
			} catch (Exception e) {
				SessionLog.logSession(String.valueOf(e));
				throw e;
			}
			folder.setFolders(listed.folders);
			folder.setFiles(listed.files);
		}
		nodes.add(folder.path);
		SwingUtilities.invokeAndWait(() -> {
			node.removeAllChildren();
			for (FileNode child : folder.folders) {
				node.add(new DefaultMutableTreeNode(child));
			}
			for (FileEntry file : folder.files) {
				node.add(new DefaultMutableTreeNode(file, false));
			}
			((DefaultTreeModel) getModel()).nodeStructureChanged(node);
		});
	}

	/** Whether the folder is the one selected in the tree. */
	boolean isSelected(FileNode folder) {
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) getLastSelectedPathComponent();
		return node != null && node.getUserObject() == folder;
	}

	/** Shows the wait cursor over the tree, or the tree's own cursor again once the folder selected is listed. */
	void setBusy(boolean busy) {
		setCursor(busy ? java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR) : null);
	}

	public TransferManager getTransferManager() {
		return manager;
	}

	/** Shows the browser's open folder again (a file in it was changed or deleted). */
	void refresh(String path) {
		browser.refresh(false);
	}

	/** Opens the folder that holds the path. */
	void expandPath(String path) {
		browser.loadPathAsync(FileBrowserPanel2.parentOf(path), true, true);
	}

	/** The tree's nodes, from the root down, level by level. */
	private List<DefaultMutableTreeNode> nodes() {
		List<DefaultMutableTreeNode> nodes = new ArrayList<DefaultMutableTreeNode>();
		java.util.Enumeration<javax.swing.tree.TreeNode> all = ((DefaultMutableTreeNode) getModel().getRoot()).breadthFirstEnumeration();
		while (all.hasMoreElements()) {
			nodes.add((DefaultMutableTreeNode) all.nextElement());
		}
		return nodes;
	}

	/** The folders and files that the tree holds, by their remote paths. */
	java.util.HashMap<String, Object> getEntryMap() {
		java.util.HashMap<String, Object> entries = new java.util.HashMap<String, Object>();
		for (DefaultMutableTreeNode node : nodes()) {
			if (node.getUserObject() instanceof RemoteEntry) {
				entries.put(((RemoteEntry) node.getUserObject()).path, node.getUserObject());
			}
		}
		return entries;
	}

	/** The node shown on the row. */
	DefaultMutableTreeNode getNodeAt(int row) {
		return (DefaultMutableTreeNode) getPathForRow(row).getLastPathComponent();
	}

	/** Opens the node's folder in the browser. */
	void openNode(DefaultMutableTreeNode node) {
		browser.loadPathAsync(((FileNode) node.getUserObject()).path, true, true);
	}

	/** Selects the node of the folder at the remote path, if the tree shows it. */
	void selectPath(String path) {
		selectPath(path, false);
	}

	/** Selects the node of the folder at the remote path, if the tree shows it, and opens it in the browser if asked. */
	void selectPath(String path, boolean open) {
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(() -> selectPath(path, open));
			return;
		}
		DefaultMutableTreeNode node = folderNode(path);
		if (node != null) {
			setSelectionPath(new TreePath(node.getPath()));
			if (open) {
				openNode(node);
			}
		}
	}

	/** Shows the folder at the remote path in the tree, if the tree shows it: selects its node and expands it, as asked. */
	void open(String path, boolean select, boolean expand) {
		DefaultMutableTreeNode node = folderNode(path);
		if (node != null) {
			TreePath nodePath = new TreePath(node.getPath());
			if (select) {
				setSelectionPath(nodePath);
			}
			if (expand) {
				expandPath(nodePath);
			}
		}
	}

	/** The folder open in the browser, as the tree holds it where it shows it. */
	FileNode getCurrentNode() {
		DefaultMutableTreeNode node = folderNode(browser.currentPath);
		if (node != null) {
			return (FileNode) node.getUserObject();
		}
		FileNode folder = new FileNode();
		folder.setPath(browser.currentPath);
		return folder;
	}

	/** The node of the folder at the remote path, or null where the tree does not show it. */
	DefaultMutableTreeNode folderNode(String path) {
		for (DefaultMutableTreeNode node : nodes()) {
			if (node.getUserObject() instanceof FileNode && path.equals(((FileNode) node.getUserObject()).path)) {
				return node;
			}
		}
		return null;
	}

	/** The row that a path stands on (-1 for one that is not shown), by which paths are put in order. */
	int extractKey(Object path) {
		return getRowForPath((TreePath) path);
	}
}
