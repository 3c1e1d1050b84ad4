package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import javax.swing.tree.DefaultMutableTreeNode;

/** The dragged tree nodes, offered in the node flavor of the handler that made them. */
class ProcessorBase implements Transferable {
    final TreeNodeTransferHandler owner;
    final DefaultMutableTreeNode[] nodes;

    ProcessorBase(TreeNodeTransferHandler owner, DefaultMutableTreeNode[] nodes) {
        this.owner = owner;
        this.nodes = nodes;
    }

    @Override
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if (!isDataFlavorSupported(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
        return nodes;
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        return owner.flavors;
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return owner.nodeFlavor.equals(flavor);
    }
}
