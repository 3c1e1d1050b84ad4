package unnamed;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * The menu of a folder in the file browser's tree (its right button, {@code TreeMouseHandler}): open
 * the folder ({@link ForwardingActionListener22}), list it again ({@link MenuActionListener}), open
 * its permissions dialog ({@link ShowDialogAction}). Its
 * items' texts are blank; each is named.
 */
public class TreeNodeMenu extends JPopupMenu {
	private static final long serialVersionUID = 1L;
	final FileTree owner;
	final TreePath path;
	final FileNode folder;
	final DefaultMutableTreeNode treeNode;

	public TreeNodeMenu(FileTree owner, TreePath path, FileNode folder, DefaultMutableTreeNode treeNode) {
		this.owner = owner;
		this.path = path;
		this.folder = folder;
		this.treeNode = treeNode;
		JMenuItem open = new JMenuItem("");
		open.setName("open");
		open.addActionListener(new ForwardingActionListener22(this));
		add(open);
		JMenuItem reload = new JMenuItem("");
		reload.setName("reload");
		reload.addActionListener(new MenuActionListener(this));
		add(reload);
		JMenuItem permissions = new JMenuItem("");
		permissions.setName("permissions");
		permissions.addActionListener(new ShowDialogAction(this));
		add(permissions);
	}
}
