package unnamed;

import java.awt.Point;
import java.io.File;
import java.util.Arrays;

import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The tree of the client's saved sessions: the folder where they are kept
 * ({@link Config4#defaultDirectory}), its folders ({@link FileNode}) and the session files in them
 * ({@link FileEntry}: every file but the client's own), those whose name holds the text of its
 * browser's search field.
 */
public class EntryPanelModel extends JTree {
	private static final long serialVersionUID = 1L;

	final FileBrowserPanel3 owner;
	final EntryPanelModel tree = this;
	/** The node that the editor edits. */
	Object editingNode;
	/** How many clicks the last press on the tree was; whether it was a double click. */
	int lastClickCount;
	volatile boolean doubleClicked;

	public EntryPanelModel(FileBrowserPanel3 owner) {
		super(new DefaultTreeModel(new DefaultMutableTreeNode()));
		this.owner = owner;
		setRootVisible(false);
		setShowsRootHandles(true);
		setEditable(true);
		setCellRenderer(new TreeNodeRenderer());
		setCellEditor(new NodeNameEditor(this, new JTextField(), owner));
		addMouseListener(new TreeMouseHandler2(this));
	}

	/** Whether the browser is listing the sessions. */
	boolean isBusy() {
		return owner.searching;
	}

	int getRowAt(Point point) {
		return getRowForLocation(point.x, point.y);
	}

	TreePath pathOf(DefaultMutableTreeNode node) {
		return new TreePath(node.getPath());
	}

	/** Selects the node and scrolls to it. */
	void setCurrentNode(DefaultMutableTreeNode node) {
		if (node != null) {
			setSelectionPath(pathOf(node));
			SwingUtilities.invokeLater(new ScrollToNodeTask(this, node));
		}
	}

	/** Lists the folder of the node again. */
	void reloadNode(DefaultMutableTreeNode node) {
		FileNode folder = (FileNode) node.getUserObject();
		DefaultMutableTreeNode listed = list(new File(folder.getPath()), null);
		node.removeAllChildren();
		while (listed != null && listed.getChildCount() > 0) {
			node.add((DefaultMutableTreeNode) listed.getChildAt(0));
		}
		((DefaultTreeModel) getModel()).nodeStructureChanged(node);
	}

	/** The node where it stands for a folder, else the folder's node that holds it. */
	DefaultMutableTreeNode folderOf(DefaultMutableTreeNode node) {
		return node.getUserObject() instanceof FileNode ? node : (DefaultMutableTreeNode) node.getParent();
	}

	/** Takes the node out of the tree, until the folder is listed again. */
	void removeNode(DefaultMutableTreeNode node) {
		if (node.getParent() != null) {
			((DefaultTreeModel) getModel()).removeNodeFromParent(node);
		}
	}

	/** Lists the sessions' folder again, as its browser's search field filters it. */
	public void reload() {
		String filter = owner.searchField.getText().trim().toLowerCase();
		DefaultMutableTreeNode root = list(new File(Config4.defaultDirectory), filter);
		((DefaultTreeModel) getModel()).setRoot(root != null ? root : list(new File(Config4.defaultDirectory), null));
		for (int row = 0; !filter.isEmpty() && row < getRowCount(); row++) {
			expandRow(row);
		}
	}

	/** The folder's node with what it holds that matches the filter; null where nothing does. */
	private static DefaultMutableTreeNode list(File directory, String filter) {
		FileNode folder = new FileNode();
		folder.setName(directory.getName());
		folder.setPath(directory.getPath());
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(folder);
		File[] children = directory.listFiles();
		if (children != null) {
			Arrays.sort(children);
			for (File child : children) {
				if (isClientFile(child)) {
					continue;
				}
				DefaultMutableTreeNode childNode = child.isDirectory() ? list(child, filter) : session(child, filter);
				if (childNode != null) {
					node.add(childNode);
				}
			}
		}
		boolean matches = filter == null || filter.isEmpty() || directory.getName().toLowerCase().contains(filter);
		return node.getChildCount() > 0 || matches ? node : null;
	}

	/** Whether the file is the client's own, not a session: its settings, and its cache, download and update folders. */
	private static boolean isClientFile(File file) {
		for (String path : new String[] {AppContext.settingsFile().getPath(), Config4.cacheDir, Config4.downloadDir, Config4.updateDir}) {
			if (new File(path).equals(file)) {
				return true;
			}
		}
		return false;
	}

	/** The session file's node, where its name matches the filter. */
	private static DefaultMutableTreeNode session(File file, String filter) {
		if (filter != null && !file.getName().toLowerCase().contains(filter)) {
			return null;
		}
		FileEntry entry = new FileEntry();
		entry.setName(file.getName());
		entry.setPath(file.getPath());
		entry.setType(ProfileSettings2.fallbackCode);
		return new DefaultMutableTreeNode(entry, false);
	}
}
