package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * The window of a saved session, opened from the saved sessions' popup: a tree of its settings
 * pages (its connection, {@link ConnectionSettingsPanel}, and its charset) beside the page
 * selected ({@link TreeSelectionHandler2}); a page that does not hold a valid entry may not be
 * left. Its button keeps the pages in the session's file. It stands under the session's title
 * among the client's windows ({@link WindowRegistry}).
 */
public class SessionWindow extends JFrame {
	private static final long serialVersionUID = 1L;

	final ProfileSettings2 settings;
	/** When a page was last selected. */
	long timestamp;
	final DefaultMutableTreeNode root = new DefaultMutableTreeNode("");
	final DefaultMutableTreeNode subNode = new DefaultMutableTreeNode("");
	/** The page selected last whose entry was valid. */
	DefaultMutableTreeNode defaultNode = root;
	final PageTree tree = new PageTree(root);
	final Pages dispatcher = new Pages();
	final ConnectionSettingsPanel connection = new ConnectionSettingsPanel();
	final SettingsPanel worker = new CharsetSettingsPanel();

	public SessionWindow(String folder, PopupWindow listener, AboutDialog2 about, ProfileSettings2 settings,
			DefaultMutableTreeNode node) {
		this.settings = settings;
		setTitle(settings.getTitle());
		root.add(subNode);
		connection.load(settings);
		worker.load(settings);
		tree.addTreeSelectionListener(new TreeSelectionHandler2(this, root, connection));
		JButton saveButton = new JButton("");
		saveButton.setName("saveSession");
		saveButton.addActionListener(e -> save());
		JPanel buttons = new JPanel();
		buttons.add(saveButton);
		add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), dispatcher), BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
		AppContext.getInstance().getWindowRegistry().register(settings.getTitle(), this);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		tree.setSelectionRow(0);
		setSize(600, 400);
		setLocationRelativeTo(listener != null ? listener.getOwner() : null);
		setVisible(true);
	}

	/** Whether the page shown holds what may be kept. */
	boolean validateSelection() {
		return connection.isValidInput();
	}

	/** Says that the page may not be left, and selects it again. */
	void showError() {
		JOptionPane.showMessageDialog(this, "", "", JOptionPane.ERROR_MESSAGE);
		tree.setSelectionPath(new TreePath(defaultNode.getPath()));
	}

	/** Keeps what the pages show in the session's file. */
	void save() {
		if (!validateSelection()) {
			showError();
			return;
		}
		connection.save(settings);
		worker.save(settings);
		try {
			settings.save();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, String.valueOf(e), "", JOptionPane.ERROR_MESSAGE);
		}
	}

	/** The tree of the pages. */
	static class PageTree extends JTree {
		private static final long serialVersionUID = 1L;

		PageTree(DefaultMutableTreeNode root) {
			super(root);
		}

		DefaultMutableTreeNode getSelectedNode() {
			TreePath path = getSelectionPath();
			return path == null ? null : (DefaultMutableTreeNode) path.getLastPathComponent();
		}
	}

	/** Where the page selected is shown. */
	static class Pages extends JPanel {
		private static final long serialVersionUID = 1L;

		Pages() {
			super(new BorderLayout());
		}

		void showPanel(Component page) {
			removeAll();
			add(page, BorderLayout.CENTER);
			revalidate();
			repaint();
		}
	}
}
