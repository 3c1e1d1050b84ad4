package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/** The rows dragged from the file browser's table: its folders and files, as one array ({@link TableRowTransferHandler}). */
class ObjectTransferable implements Transferable {
	final TableRowTransferHandler owner;
	final Object[] rows;

	ObjectTransferable(TableRowTransferHandler owner, Object[] rows) {
		this.owner = owner;
		this.rows = rows;
	}

	@Override
	public DataFlavor[] getTransferDataFlavors() {
		return new DataFlavor[] { owner.objectArrayFlavor };
	}

	@Override
	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return flavor.equals(owner.objectArrayFlavor);
	}

	@Override
	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
		if (!isDataFlavorSupported(flavor)) {
			throw new UnsupportedFlavorException(flavor);
		}
		return rows;
	}
}
