package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import javax.swing.tree.DefaultMutableTreeNode;

/** The nodes dragged in the file browser's tree: copies of them, as one array in its node flavour ({@link FileTreeTransferHandler}). */
class TreeNodeTransferable2 implements Transferable {
	final FileTreeTransferHandler owner;
	final DefaultMutableTreeNode[] nodes;

	TreeNodeTransferable2(FileTreeTransferHandler owner, DefaultMutableTreeNode[] nodes) {
		this.owner = owner;
		this.nodes = nodes;
	}

	@Override
	public DataFlavor[] getTransferDataFlavors() {
		return owner.supportedFlavors;
	}

	@Override
	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return flavor.equals(owner.nodesFlavor);
	}

	@Override
	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
		if (!isDataFlavorSupported(flavor)) {
			throw new UnsupportedFlavorException(flavor);
		}
		return nodes;
	}
}
