package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The details of a saved session's node, over its popup: the file's or folder's path, and for a
 * session its title; its button opens the node's editor ({@link CloseDialogListener2}), and the
 * pointer's moves over the button reach the details ({@code MouseForwarder}).
 */
class NodeDetailPanel extends JDialog {
	private static final long serialVersionUID = 1L;

	/** The details shown, which the button hands the pointer's moves on to. */
	Component handler;
	final DefaultMutableTreeNode previousNode;
	final DefaultMutableTreeNode selectedNode;
	/** The folder of the node. */
	final FileNode selectedFolder;

	NodeDetailPanel(FileBrowserPanel3 window, EntryPanelModel tree, DefaultMutableTreeNode node) {
		super(window.getViewer(), true);
		previousNode = node;
		selectedNode = node;
		selectedFolder = (FileNode) tree.folderOf(node).getUserObject();
		RemoteEntry entry = (RemoteEntry) node.getUserObject();
		JTextArea details = new JTextArea(entry.path);
		details.setEditable(false);
		if (entry instanceof FileEntry) {
			details.append("\n" + AppContext.getInstance().getProfiles().getProfile(entry.path).getTitle());
		}
		handler = details;
		JButton editButton = new JButton("");
		editButton.setName("edit");
		editButton.addActionListener(new CloseDialogListener2(this, tree, window));
		editButton.addMouseMotionListener(new MouseForwarder(this, editButton));
		add(details, BorderLayout.CENTER);
		add(editButton, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(window);
	}
}
