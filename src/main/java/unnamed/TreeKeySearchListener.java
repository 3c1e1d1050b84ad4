/*
 * Type-to-select for the file tree: an unmodified key press selects and scrolls to the next row
 * whose label starts with that character, ignoring case, and wraps to the top when no later row
 * matches.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class TreeKeySearchListener implements KeyListener {
	final FileTree tree;

	TreeKeySearchListener(FileTree tree) {
		this.tree = tree;
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	@Override
	public void keyPressed(KeyEvent e) {
		// Any modifier, Shift included, skips the search.
		if (e.getModifiers() > 0)
			return;
		String k = (e.getKeyChar() + "").toLowerCase();
		if (k.length() != 1)
			return;
		// With no selection this is -1, so the first loop starts at row 0.
		int s = tree.getMinSelectionRow();
		int R = tree.getRowCount();
		boolean l = false;

		for (int r = s + 1; r < R; r++) {
			Object o = tree.getNodeAt(r).getUserObject();
			// A user object that is neither a FileEntry nor a FileNode keeps an empty label, which
			// never matches the one-character key.
			String n = "";
			if (o.getClass().equals(FileEntry.class))
				n = ((FileEntry) o).getLabel();
			else if (o.getClass().equals(FileNode.class))
				n = ((FileNode) o).getLabel();
			if (n.toLowerCase().startsWith(k)) {
				tree.setSelectionRow(r);
				tree.scrollRowToVisible(r);
				l = true;
				break;
			}
		}
		if (l) {
			return;
		}
		// Not found, start from the top of the list
		for (int r = 0; r < R; r++) {
			// Example: with labels a, b, a2 and row 2 selected, pressing a finds nothing below, so
			// this pass selects row 0; with no match anywhere the selection is left as it was.
			Object o = tree.getNodeAt(r).getUserObject();
			String n = "";
			if (o.getClass().equals(FileEntry.class))
				n = ((FileEntry) o).getLabel();
			else if (o.getClass().equals(FileNode.class))
				n = ((FileNode) o).getLabel();
			if (n.toLowerCase().startsWith(k)) {
				tree.setSelectionRow(r);
				tree.scrollRowToVisible(r);
				return;
			}
		}
	}
}
