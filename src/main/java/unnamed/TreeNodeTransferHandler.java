/*
 * Drag and drop of nodes inside a JTree backed by a DefaultTreeModel. createTransferable wraps
 * each selected node as the user object of a new node and keeps the originals in draggedNodes.
 * canImport and isDropAllowed decide whether a drop is accepted, and importData inserts the
 * wrapped nodes under the drop target. exportDone then removes the saved originals from the model
 * when the action was MOVE. nodeFlavor is set by the constructor and draggedNodes is shared state,
 * so exportDone always acts on whatever the most recent createTransferable saved.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

class TreeNodeTransferHandler extends TransferHandler {

	DataFlavor nodeFlavor;
	DataFlavor[] flavors = new DataFlavor[1];
	/**
	 * Holds the original nodes from the last createTransferable; exportDone removes them after a
	 * move.
	 */
	DefaultMutableTreeNode[] draggedNodes;

	// Decoded string table used by this class.
	private static final String[] decodedStrings;

	static {
		String[] strings = new String[4];
		java.util.Arrays.fill(strings, "");
		int stringsCounter = 0;
		String key = "";
		int keyLen = key.length();
		char keyChar = 11;
		int i = -1;
		outer: while (true) {
			int xorMask = 77;
			i++;
			String chunk = key.substring(i, Math.min(i + keyChar, key.length()));
			int xorState = -1;
			while (true) {
				char[] text = chunk.toCharArray();
				for (int j = 0; j < text.length; j++) {
					int positionMask;
					switch (j % 7) {
						case 0:
							positionMask = 1;
							break;
						case 1:
							positionMask = 16;
							break;
						case 2:
							positionMask = 122;
							break;
						case 3:
							positionMask = 60;
							break;
						case 4:
							positionMask = 10;
							break;
						case 5:
							positionMask = 68;
							break;
						default:
							positionMask = 124;
							break;
					}
					text[j] = (char) (text[j] ^ (xorMask ^ positionMask));
				}
				String obfuscated = new String(text);
				String res = obfuscated.intern();
				switch (xorState) {
					case 0:
						strings[stringsCounter++] = res;
						i = i + keyChar;
						if (i < keyLen) {
							keyChar = key.charAt(i);
							break;
						}
						break outer;
					default:
						strings[stringsCounter++] = res;
						i = i + keyChar;
						if (i < keyLen) {
							keyChar = key.charAt(i);
							continue outer;
						}
						key = "";
						keyLen = key.length();
						keyChar = 46;
						i = -1;
						break;
				}
				xorMask = 9;
				i++;
				chunk = key.substring(i, Math.min(i + keyChar, key.length()));
				xorState = 0;
			}
		}
		decodedStrings = strings;
	}

	/**
	 * The flavor's MIME type ends with the class name of a DefaultMutableTreeNode array, which
	 * must match what importData casts the data to. If DataFlavor cannot load that class, the
	 * exception is printed and nodeFlavor stays null.
	 */
	public TreeNodeTransferHandler() {
		try {
			String mimeType = decodedStrings[2] + DefaultMutableTreeNode[].class.getName() + "";
			nodeFlavor = new DataFlavor(mimeType);
			flavors[0] = nodeFlavor;
		} catch (ClassNotFoundException e) {
			System.out.println(decodedStrings[3] + e.getMessage());
		}
	}

	/**
	 * Rejects anything that is not a drop or does not offer nodeFlavor before it looks at the
	 * tree.
	 */
	@Override
	public boolean canImport(TransferSupport support) {
		int flag = BasePanel.getCode();

		if (!support.isDrop()) {
			return false;
		}

		support.setShowDropLocation(true);
		if (!support.isDataFlavorSupported(nodeFlavor)) {
			return false;
		}

		// Do not allow a drop on the drag source selections.
		JTree.DropLocation dl = (JTree.DropLocation) support.getDropLocation();
		JTree tree = (JTree) support.getComponent();
		int dropRow = tree.getRowForPath(dl.getPath());
		int[] selRows = tree.getSelectionRows();
		int i = 0;
		int current;
		int expected;
		// With a non-zero flag, each selected row is compared with the drop row and the drop is
		// rejected on a match. After the loop, current and expected become the drop action and
		// MOVE, so the next test sends move drops to isDropAllowed.
		while (true) {
			if (i < selRows.length) {
				current = selRows[i];
				expected = dropRow;
				if (flag == 0) {
					break;
				}
				if (current == expected) {
					return false;
				}
				i++;
				if (flag != 0) {
					continue;
				}
			}
			current = support.getDropAction();
			expected = MOVE;
			break;
		}

		// Do not allow MOVE-action drops if a non-leaf node is
		// selected unless all of its children are also selected.
		if (current == expected) {
			return isDropAllowed(tree);
		}

		// Do not allow a non-leaf node to be copied to a level
		// that is less than its source level.
		TreePath dest = dl.getPath();
		DefaultMutableTreeNode targetNode = (DefaultMutableTreeNode) dest.getLastPathComponent();
		TreePath path = tree.getPathForRow(selRows[0]);
		DefaultMutableTreeNode firstNode = (DefaultMutableTreeNode) path.getLastPathComponent();
		// For example, a first selected node at level 2 that has children cannot be copied onto a
		// target at level 1, but a leaf can.
		if (firstNode.getChildCount() > 0 && targetNode.getLevel() < firstNode.getLevel()) {
			return false;
		}

		return true;
	}

	/**
	 * Used for move drops. It rejects a lone selected node that has children, and rejects any
	 * selection that includes a child of the first node but not all of that node's children.
	 */
	private boolean isDropAllowed(JTree tree) {
		boolean ret = true;
		int flag = BasePanel.getFlag();

		int[] selRows = tree.getSelectionRows();
		TreePath path = tree.getPathForRow(selRows[0]);
		DefaultMutableTreeNode firstNode = (DefaultMutableTreeNode) path.getLastPathComponent();
		if (firstNode.getChildCount() > 0 && selRows.length == 1) {
			ret = false;
			return ret;
		}

		for (int i = 1; i < selRows.length; i++) {
			TreePath temp = tree.getPathForRow(selRows[i]);
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) temp.getLastPathComponent();
			boolean isChild = firstNode.isNodeChild(node);
			if (flag != 0) {
				return isChild;
			}
			if (isChild) {
				// Is child
				if (firstNode.getChildCount() > selRows.length - 1) {
					// Policy 1: Internal node cannot be moved without all of its children
					ret = false;
					return ret;
				}
			}
			if (flag != 0) {
				break;
			}
		}

		return ret;
	}

	@Override
	protected Transferable createTransferable(JComponent c) {
		JTree tree = (JTree) c;
		int flag = BasePanel.getFlag();

		// getSelectionPaths gives null when nothing is selected; the method then returns null and
		// no drag starts.
		TreePath[] paths = tree.getSelectionPaths();
		if (paths != null) {
			// Make up a node array of copies for transfer and
			// another for/of the nodes that will be removed in
			// exportDone after a successful drop.
			List<DefaultMutableTreeNode> copies = new ArrayList<DefaultMutableTreeNode>();
			List<TreeNode> toRemove = new ArrayList<TreeNode>();
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) paths[0].getLastPathComponent();
			DefaultMutableTreeNode copy = wrapNode(node);
			copies.add(copy);
			toRemove.add(node);
			Object[] result = null;
			for (int i = 1; i < paths.length; i++) {
				if (flag != 0) {
					result = paths;
					break;
				}

				DefaultMutableTreeNode next = (DefaultMutableTreeNode) paths[i].getLastPathComponent();
				// Do not allow higher level nodes to be added to list.
				if (next.getLevel() < node.getLevel()) {
					break;
				} else if (next.getLevel() > node.getLevel()) { // child node

					// A child goes into the parent's copy but not into toRemove, because removing
					// the parent from the model takes its children with it. For example, a
					// selection of A (level 1), its child A1 and a sibling B gives copies [A' with
					// child A1', B'] and toRemove [A, B].
					copy.add(wrapNode(next));
					// node already contains child
					if (flag != 0) {
						copies.add(wrapNode(next));
						toRemove.add(next);
					}
				} else { // sibling
					copies.add(wrapNode(next));
					toRemove.add(next);
				}
				if (flag != 0) {
					break;
				}
			}
			if (result == null) {
				result = copies.toArray(new DefaultMutableTreeNode[copies.size()]);
			}
			DefaultMutableTreeNode[] nodes = (DefaultMutableTreeNode[]) result;
			draggedNodes = toRemove.toArray(new DefaultMutableTreeNode[toRemove.size()]);
			// The transferable is built with this handler and the copied nodes; draggedNodes is
			// saved first so that exportDone can find the originals.
			return new ProcessorBase(this, nodes);
		}
		return null;
	}

	// Wraps the given node as the user object of a new node.
	private DefaultMutableTreeNode wrapNode(TreeNode nodeBase) {
		return new DefaultMutableTreeNode(nodeBase);
	}

	@Override
	protected void exportDone(JComponent source, Transferable data, int action) {
		int flag = BasePanel.getFlag();

		// MOVE is tested as a bit, because action is a bit mask of the drop actions.
		if ((action & MOVE) == MOVE) {
			JTree tree = (JTree) source;
			DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
			// Remove nodes saved in draggedNodes in createTransferable.
			for (int i = 0; i < draggedNodes.length; i++) {
				model.removeNodeFromParent(draggedNodes[i]);
				if (flag != 0) {
					break;
				}
			}
		}
	}

	@Override
	public int getSourceActions(JComponent c) {
		// Lets the tree start both copy and move drags; the final action is the one chosen at drop
		// time.
		return COPY_OR_MOVE;
	}

	@Override
	public boolean importData(TransferSupport support) {
		int flag = BasePanel.getCode();

		// canImport runs again here, so a drop that would be refused there is refused here too.
		if (!canImport(support)) {
			return false;
		}
		// Extract transfer data.
		DefaultMutableTreeNode[] nodes = null;
		try {
			Transferable t = support.getTransferable();
			nodes = (DefaultMutableTreeNode[]) t.getTransferData(nodeFlavor);
		} catch (UnsupportedFlavorException ufe) {
			Logger2.log(decodedStrings[1] + ufe.getMessage());
		} catch (IOException ioe) {
			Logger2.log(decodedStrings[0] + ioe.getMessage());
		}

		// Get drop location info.
		JTree.DropLocation dl = (JTree.DropLocation) support.getDropLocation();
		int childIndex = dl.getChildIndex();
		// The node at the drop path is the parent the new nodes are inserted under.
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) dl.getPath().getLastPathComponent();

		TreeModel tm = ((JTree) support.getComponent()).getModel();
		DefaultTreeModel model = (DefaultTreeModel) tm;
		// Configure for drop mode.
		int index = childIndex; // DropMode.INSERT
		if (childIndex == -1) { // DropMode.ON
			// A child index of -1 means the drop landed on the node itself, so the nodes are
			// appended after its existing children.
			index = root.getChildCount();
		}

		// Add data to model.
		for (int i = 0; i < nodes.length; i++) {
			// index goes up after each insert, so several dropped nodes keep their order next to
			// each other.
			model.insertNodeInto(nodes[i], root, index++);
			if (flag == 0) {
				break;
			}
		}
		return true;
	}

	@Override
	public String toString() {
		return getClass().getName();
	}
}
