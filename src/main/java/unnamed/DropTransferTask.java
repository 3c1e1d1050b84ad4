package unnamed;

import java.awt.datatransfer.Transferable;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Moves the folders and files dragged in the file browser's table ({@link ObjectTransferable}) into the
 * folder on the row where they were dropped, on the remote side, and lists the open folder again; a drop
 * on a file, or on no row, moves nothing.
 */
class DropTransferTask implements Runnable {
	final TableRowTransferHandler owner;
	final Transferable transferable;
	final DataTable table;
	final int row;

	DropTransferTask(TableRowTransferHandler owner, Transferable transferable, DataTable table, int row) {
		this.owner = owner;
		this.transferable = transferable;
		this.table = table;
		this.row = row;
	}

	@Override
	public void run() {
		Object target = table.getRecordAt(row);
		if (!(target instanceof FileNode)) {
			return;
		}
		String folder = ((FileNode) target).getPath();
		try {
			for (Object moved : (Object[]) transferable.getTransferData(owner.objectArrayFlavor)) {
				RemoteEntry entry = (RemoteEntry) moved;
				if (!entry.path.equals(folder)) {
					table.getSession().getSource().moveFile(entry.path, folder + "/" + entry.getName());
				}
			}
		} catch (Exception e) {
			SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(table, e.getMessage(), "", JOptionPane.ERROR_MESSAGE));
		}
		table.getSession().refresh(false);
	}
}
