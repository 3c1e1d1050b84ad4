/*
 * Mouse handling for the file tree, which shares state with the tree through its fields
 * pressedPath, lastPressTime, clickPending and selectedFolders. A press records the path under the
 * pointer and may arm a pending click. A left release on a folder may record it and reload it, and
 * a double click can toggle its expansion. A right release opens a node menu. Entering, leaving or
 * releasing clears the pending click.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

class TreeMouseHandler implements MouseListener {
	final FileTree tree;

	TreeMouseHandler(FileTree tree) {
		this.tree = tree;
	}

	@Override
	public void mouseClicked(MouseEvent event) {

	}

	@Override
	public void mousePressed(MouseEvent e) {
		// arms a pending click when a single press on a row comes more than
		// 20 ms after the last one while exactly one row is selected
		int row = tree.rowAt(e.getPoint());
		// Stored before the row check, so a press off every row records the null path JTree gives
		// for row -1.
		tree.pressedPath = tree.view.getPathForRow(row);
		if (row != -1 && e.getClickCount() == 1) {
			long mp = System.currentTimeMillis();
			if (mp - tree.lastPressTime > 20) {
				if (tree.view.getSelectionCount() == 1) {
					tree.clickPending = true;
				}
			}
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		boolean alt = FileTree.isModifierHeld();
		// Every release disarms the pending click before anything else runs.
		if (tree.clickPending) {
			tree.clickPending = false;
		}
		FileTree tree2 = (FileTree) e.getSource();
		int row = tree.rowAt(e.getPoint());
		TreePath path = tree2.getPathForRow(row);
		// Releases that land on no row do nothing further.
		if (path != null) {
		final DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
		final DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();

		leftClick:
		if (e.getButton() == MouseEvent.BUTTON1) {
			if (node != null) {
				// Only the exact FileEntry class matches here, not subclasses. With the modifier
				// held, the whole left-click block is skipped.
				if (node.getUserObject().getClass().equals(FileEntry.class)) {

					FileEntry entry = (FileEntry) node.getUserObject();

					if (e.getClickCount() == 2 || e.getClickCount() == 1) {
					}
					if (alt) {
						break leftClick;
					}
				}
				if (node.getUserObject().getClass().equals(FileNode.class)) {
					final FileNode entry = (FileNode) node.getUserObject();
					boolean changed = false;
					// A double click adds the folder's path to the tree's selectedFolders set.
					if (e.getClickCount() == 2) {
						changed = true;
						tree.selectedFolders.add(entry.getFolderPath());
					}
					// Reloading happens only for nodes the tree already reports as loaded, and the
					// listener is told about the folder only after the reload.
					if (tree2.isLoaded(node)) {

						tree.loadFolder(parent, entry, path, null, true, true);
						if (tree.getListener() != null) {
							tree.getListener().select(entry.getFolderPath(), true);
						}

					}
					// a double click toggles the folder's expansion
					if (e.getClickCount() == 2 && tree2.nodeAt(e.getPoint()) == null) {
						// An expanded folder is collapsed and then expanded again unless the
						// modifier is held, so it stays collapsed only with the modifier.
						if (tree2.isExpanded(path)) {
							tree2.collapseRow(row);
							if (!alt) {
								tree2.expandPath(path);
							}
						} else {
							tree2.expandPath(path);
						}
					}
				}

			}
		}

				// Outside the labelled block, so it runs even when the left-click handling is
				// skipped. The user object is cast to FileNode, and editing stops before the menu
				// is shown.
				if (e.getButton() == MouseEvent.BUTTON3) {
					FileNode fileimpl = (FileNode) node.getUserObject();
					tree.stopEditing();
					if (tree.menuEnabled) {
						TreeNodeMenu tnh = new TreeNodeMenu(tree2,path, fileimpl, node);
						tnh.show((Component) e.getSource(), e.getX(), e.getY());
					}

				}
		}
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		// Crossing the tree's edge disarms any pending click.
		tree.clickPending = false;
	}

	@Override
	public void mouseExited(MouseEvent event) {
		tree.clickPending = false;
	}

}
