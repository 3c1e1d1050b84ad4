/*
 * Abstract Swing drag-and-drop handler that moves selected nodes within a tree. createTransferable
 * packages copies of the selection and records the index each original had under its parent.
 * canImport and importData then check the drop and queue a DropRunnable on the event thread to
 * carry out the move, and exportDone removes the originals after a MOVE. Subclasses decide what
 * may be dragged or dropped and how nodes are copied. draggedNodes and parentIndices are written
 * when a drag starts and read while the drop is handled.
 */
package com;

import com.support.TreeListUtils;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.tree.TreePath;

public abstract class TreeNodeTransferHandler<N extends Holder, T extends SelectableTree<N>> extends TransferHandler {
    /**
     * When true, importData expands an unloaded drop parent and finishes the move from an expand
     * listener; when false, it loads the parent directly.
     */
    protected boolean dropEnabled = false;
    /**
     * Built in the constructor and stays null if the class lookup fails; every import check
     * compares against it.
     */
    protected DataFlavor dataFlavor;
    protected DataFlavor[] flavors = new DataFlavor[1];
    /**
     * Originals of the current drag, set in createTransferable and cleared by exportDone after a
     * move; canImport uses them to refuse drops into the dragged subtree.
     */
    protected List<N> draggedNodes;
    /**
     * Maps a parent's key to the child indices its dragged nodes had when the drag started, for
     * resolveInsertIndex.
     */
    protected Map<String, List<Integer>> parentIndices;
    private static final String mimePrefix;

    // decodes the MIME type prefix of the flavor
    static {
        // Same per-character scheme as the camera labels: XOR with mask 96 and a salt that cycles
        // every seven characters.
        char[] encoded = "".toCharArray();
        int length = encoded.length;
        char[] decoded = encoded;
        int mask = 96;
        int index = 0;

        char value;
        int salt;
        for (; length > index; ++index) {
            value = decoded[index];
            switch (index % 7) {
                case 0:
                    salt = 54;
                    break;
                case 1:
                    salt = 83;
                    break;
                case 2:
                    salt = 1;
                    break;
                case 3:
                    salt = 46;
                    break;
                case 4:
                    salt = 120;
                    break;
                case 5:
                    salt = 10;
                    break;
                default:
                    salt = 58;
            }

            decoded[index] = ( char )(value ^ mask ^ salt);
        }

        String result = (new String(decoded)).intern();
        mimePrefix = result;
    }

    public TreeNodeTransferHandler() {
        try {
            // The MIME string names java.util.List as the representation class, so data under this
            // flavor comes back as a list.
            String t = mimePrefix + List.class.getName() + "";
            dataFlavor = new DataFlavor(t);
            flavors[0] = dataFlavor;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public boolean getDropEnabled() {
        return dropEnabled;
    }

    public void setDropEnabled(boolean dropEnabled) {
        this.dropEnabled = dropEnabled;
    }

    @Override
    public boolean canImport(TransferHandler.TransferSupport support) {
        String[] names = Holder.getFlags();

        // Only real drag-and-drop drops pass; clipboard pastes are refused.
        if (!support.isDrop()) {
            return false;
        }

        if (!support.isDataFlavorSupported(dataFlavor)) {
            return false;
        }

        JTree.DropLocation dropLocation = (JTree.DropLocation) support.getDropLocation();
        TreePath parentPath = dropLocation.getPath();
        // A null path means the drop is not over any tree row.
        if (parentPath == null) {
            return false;
        }

        N parentNode = (N) parentPath.getLastPathComponent();
        // Locked or read-only parents refuse every drop.
        if (parentNode.isLocked() || parentNode.isReadOnly()) {
            return false;
        }

        try {
            Object transferData;
            lookup: {
                if (draggedNodes != null) {
                    // a node cannot be dropped onto itself or one of its descendants
                    for (Holder draggedNode : draggedNodes) {
                        transferData = parentNode;
                        if (names == null) {
                            break lookup;
                        }
                        if (parentNode == draggedNode || parentNode.isNodeAncestor(draggedNode)) {
                            return false;
                        }
                        if (names == null) {
                            break;
                        }
                    }
                }
                // Reading the transfer data may throw; both failure types below reject the drop.
                transferData = support.getTransferable().getTransferData(dataFlavor);
            }

            // The subclass rule gets the drop location's child index, which is -1 when the drop
            // lands on the node itself.
            boolean canDrop = canDrop((List<N>) transferData, parentNode, dropLocation.getChildIndex());
            // Hides the drop indicator whenever the subclass rejects the position.
            support.setShowDropLocation(canDrop);
            return canDrop;
        } catch (UnsupportedFlavorException e) {
            return false;
        } catch (IOException e) {
            return false;
        }
    }

    protected abstract boolean canDrop(List<N> nodes, N parent, int index);

    @Override
    protected Transferable createTransferable(JComponent component) {
        String[] names = Holder.getFlags();
        // The component is the source tree; the cast relies on this handler being installed on a
        // T.
        T tree = (T) component;
        List<N> selectedNodes = tree.getSelectedNodes();
        // Returning null tells Swing there is nothing to export, so an empty selection or one that
        // includes the root starts no drag.
        if (selectedNodes.isEmpty()) {
            return null;
        }

        if (selectedNodes.contains(tree.getRootNode())) {
            return null;
        }

        TreeListUtils.normalize(selectedNodes);
        // canDrag sees the selection after TreeListUtils.normalize has processed it; a false
        // answer cancels the drag.
        if (!canDrag(selectedNodes)) {
            return null;
        }

        List<N> copiedNodes = new ArrayList<>();
        copy: {
            for (N node : selectedNodes) {
                // Copies go into the transferable, while the originals stay in draggedNodes so
                // exportDone can remove them after a move.
                N copy = copyNode(node);
                copiedNodes.add(copy);
                if (names == null) {
                    break copy;
                }
            }

            draggedNodes = selectedNodes;
            // A fresh map for each drag, so indices from an earlier drag never mix in.
            parentIndices = new HashMap<>(1);
        }

        // remember the original index of every dragged node under its parent
        for (N node : draggedNodes) {
            // Example: dragging children 1 and 3 of parent P stores P's key mapped to [1, 3].
            Holder parent = (Holder) node.getParent();
            List<Integer> indices = parentIndices.get(parent.getKey());
            if (indices == null) {
                indices = new ArrayList<>(1);
                parentIndices.put(parent.getKey(), indices);
            }
            indices.add(parent.getIndex(node));
            if (names == null) {
                break;
            }
        }

        return new ListTransferable(this, copiedNodes);
    }

    protected abstract boolean canDrag(List<N> nodes);

    protected abstract N copyNode(N node);

    @Override
    protected void exportDone(JComponent component, Transferable transferable, int action) {
        // Bit test because the action may combine flags; a copy or a cancelled drag leaves the
        // originals and draggedNodes in place.
        if ((action & TransferHandler.MOVE) == TransferHandler.MOVE) {
            T tree = (T) component;
            tree.removeNodes(draggedNodes);
            draggedNodes = null;
        }
    }

    @Override
    public int getSourceActions(JComponent component) {
        // Only MOVE is offered, so copy gestures start no transfer from this tree.
        return MOVE;
    }

    @Override
    public boolean importData(TransferHandler.TransferSupport support) {
        String[] names = Holder.getFlags();

        // Repeats every canImport check, including the subclass canDrop rule, before anything
        // changes.
        if (!canImport(support)) {
            return false;
        }

        Transferable transferable = support.getTransferable();
        List<N> nodes;
        try {
            nodes = (List<N>) transferable.getTransferData(dataFlavor);
        } catch (UnsupportedFlavorException e) {
            return false;
        } catch (IOException e) {
            return false;
        }

        JTree.DropLocation dropLocation = (JTree.DropLocation) support.getDropLocation();
        int childIndex = dropLocation.getChildIndex();
        TreePath path = dropLocation.getPath();
        N parent = (N) path.getLastPathComponent();

        T tree = (T) support.getComponent();
        JTreeHost<N> host = (JTreeHost<N>) tree.getModel();
        // With a loaded parent the move is queued at once; otherwise an ExpandListener is
        // registered before expandNode so it can react to that expansion.
        if (dropEnabled) {
            if (parent.isLoaded()) {
                int index = resolveInsertIndex(childIndex, parent);
                scheduleMove(nodes, parent, tree, host, index);
                if (names != null) {
                    return true;
                }
            }
            // the move is completed by the listener once the parent has been expanded
            ExpandListener listener = new ExpandListener(this, parent, nodes, tree, host);
            tree.addExpandListener(listener);
            tree.expandNode(parent);
            return true;
        } else {
            // Without dropEnabled the parent is loaded synchronously; if it is still not loaded,
            // the drop fails and nothing moves.
            if (!parent.isLoaded()) {
                tree.loadNode(parent);
            }
            if (parent.isLoaded()) {
                int index = resolveInsertIndex(childIndex, parent);
                scheduleMove(nodes, parent, tree, host, index);
                return true;
            }
            return false;
        }
    }

    /**
     * Turns the drop location's child index into the index to use once the dragged nodes have left
     * the parent.
     */
    protected int resolveInsertIndex(int index, N parent) {
        String[] names = Holder.getFlags();
        // -1 means the drop landed on the parent itself, so the nodes go after its current last
        // child.
        int insertIndex = index == -1 ? parent.getChildCount() : index;
        // Drops under a parent that none of the dragged nodes came from need no adjustment.
        if (!parentIndices.containsKey(parent.getKey())) {
            return insertIndex;
        }
        // dragged nodes above the drop position shift it up by one each
        for (int oldIndex : parentIndices.get(parent.getKey())) {
            if (names == null) {
                return oldIndex;
            }
            // Example: a drop at 4 with old indices [1, 3]: 1 < 4 lowers it to 3, then 3 < 3 is
            // false, so the result is 3; each comparison uses the value already lowered.
            if (oldIndex < insertIndex) {
                insertIndex--;
            }
        }
        return insertIndex;
    }

    public abstract void moveNodes(List<N> nodes, N parent, T tree, JTreeHost<N> model, int index);

    @Override
    public String toString() {
        return getClass().getName();
    }

    /**
     * DropRunnable runs later on the event dispatch thread, so the move happens only after the
     * current drop handling returns.
     */
    protected void scheduleMove(List<N> nodes, N parent, T tree, JTreeHost<N> model, int index) {
        DropRunnable runnable = new DropRunnable(this, model, nodes, parent, index, tree);
        SwingUtilities.invokeLater(runnable);
    }
}
