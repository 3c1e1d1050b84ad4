package unnamed;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * The remote file browser of a session ({@link TransferManager}): a path field (Enter opens the
 * folder typed, {@link PathInputListener}), a back button ({@link HistoryBackListener}) and an up
 * button, the folder tree ({@link FileTree}) and the open folder's entries ({@link DataTable}),
 * listed in the background ({@link LoadTask2}). {@link TrackItem} keeps the browser a tab came from.
 */
public class FileBrowserPanel2 extends JPanel {
	private static final long serialVersionUID = 1L;
	private static String[] stringPool;
	/** The terminal document whose session the browser shares. */
	com.Document2 document;
	final TransferManager source;
	final FileTree tree;
	final DataTable nodeView = new DataTable(this);
	final JTextField pathField = new JTextField();
	final JButton backButton = new JButton("");
	final JButton upButton = new JButton("");
	/** The folders opened, the last one the open folder. */
	final List<String> history = new ArrayList<String>();
	String currentPath;

	public FileBrowserPanel2(TransferManager source) {
		super(new BorderLayout());
		this.source = source;
		source.setObserver(this);
		tree = new FileTree(source, new TreeNodeModel2(new DefaultMutableTreeNode()));
		tree.browser = this;
		tree.table = tree.infoPanel = nodeView;
		nodeView.addMouseListener(new FileTableMouseListener(nodeView, false, tree, this));
		pathField.addKeyListener(new PathInputListener(this));
		backButton.addActionListener(new HistoryBackListener(this));
		upButton.addActionListener(e -> loadPathAsync(parentOf(currentPath), true, true));
		JPanel bar = new JPanel(new BorderLayout());
		JPanel buttons = new JPanel();
		buttons.add(backButton);
		buttons.add(upButton);
		bar.add(buttons, BorderLayout.WEST);
		bar.add(pathField, BorderLayout.CENTER);
		add(bar, BorderLayout.NORTH);
		add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), new JScrollPane(nodeView)),
				BorderLayout.CENTER);
	}

	/** An obfuscator guard; its readers take their normal path while it is unset. */
	static String[] getStringPool() {
		return stringPool;
	}

	public com.Document2 getRenderer() {
		return document;
	}

	public TransferManager getSource() {
		return source;
	}

	public FileTree getTree() {
		return tree;
	}

	/** Opens the folder selected in the tree, keeping it in the history if asked. */
	void select(String path, boolean remember) {
		loadPathAsync(path, remember, true);
	}

	/**
	 * Opens the folder: lists it in the background, and keeps it in the history if asked. The first
	 * folder opened is the tree's root.
	 */
	public void loadPathAsync(String path, boolean remember, boolean refresh) {
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
		if (root.getUserObject() == null) {
			FileNode folder = new FileNode();
			folder.setName(path);
			folder.setPath(path);
			javax.swing.SwingUtilities.invokeLater(() -> {
				root.setUserObject(folder);
				((DefaultTreeModel) tree.getModel()).nodeChanged(root);
			});
		}
		currentPath = path;
		if (remember && (history.isEmpty() || !history.get(history.size() - 1).equals(path))) {
			history.add(path);
		}
		javax.swing.SwingUtilities.invokeLater(() -> pathField.setText(path));
		AppContext.worker.submit(new LoadTask2(this));
	}

	/** A file or folder at the path (its parts) has changed: the open folder is shown again if it holds it. */
	void updateTree(javax.swing.tree.TreePath path, boolean select, boolean expand) {
		if (currentPath != null && String.join("/", java.util.Arrays.copyOf(path.getPath(), path.getPathCount(), String[].class))
				.startsWith(currentPath)) {
			loadPathAsync(currentPath, false, true);
		}
	}

	/** Lists the open folder again. */
	void refresh(boolean remember) {
		loadPathAsync(currentPath, remember, true);
	}

	/** The session whose SFTP channel the browser's transfers use. */
	public TransferManager getOtherSource() {
		return source;
	}

	/**
	 * Queues the transfer of the local file or folder (in {@code localParent}) to the remote folder, or,
	 * where {@code download} is set, of the remote file of that name in the folder to the local file.
	 */
	public DownloadJob createTransfer(java.io.File local, String localParent, String remoteFolder, boolean download) {
		DownloadJob job = new DownloadJob(source, remoteFolder + "/" + local.getName(), local.getPath(), download);
		AppContext.getInstance().getTransferQueue().add(job);
		return job;
	}

	/** A folder in the client's local folder named after the given one and the time now, for files on their way. */
	public static String buildTimestampedName(String name) {
		return Config4.localDir + java.io.File.separator + new java.io.File(name).getName() + "-"
				+ new java.text.SimpleDateFormat("yyyyMMdd-HHmmss").format(new java.util.Date());
	}

	static String parentOf(String path) {
		int slash = path.lastIndexOf('/');
		return slash > 0 ? path.substring(0, slash) : "/";
	}
}
