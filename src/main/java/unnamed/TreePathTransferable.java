package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import javax.swing.tree.TreePath;

/** A tree path being dragged, offered as itself and as the text of its last node. */
class TreePathTransferable implements Transferable {
    static final DataFlavor TREE_PATH_FLAVOR = new DataFlavor(TreePath.class, TreePath.class.getName());
    private final TreePath path;

    TreePathTransferable(TreePath path) {
        this.path = path;
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] {TREE_PATH_FLAVOR, DataFlavor.stringFlavor};
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return TREE_PATH_FLAVOR.equals(flavor) || DataFlavor.stringFlavor.equals(flavor);
    }

    @Override
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if (TREE_PATH_FLAVOR.equals(flavor)) {
            return path;
        } else if (DataFlavor.stringFlavor.equals(flavor)) {
            return String.valueOf(path.getLastPathComponent());
        }
        throw new UnsupportedFlavorException(flavor);
    }
}
