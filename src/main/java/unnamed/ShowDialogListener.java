package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The row menu's item that opens the permissions dialog of the selected entry, read again from the session. */
class ShowDialogListener implements ActionListener {
	final RowPopupMenu menu;

	ShowDialogListener(RowPopupMenu menu) {
		this.menu = menu;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		AppContext.taskQueue.submit(() -> {
			java.awt.Window window = javax.swing.SwingUtilities.getWindowAncestor(menu.table);
			try {
				java.util.ArrayList<Object> items = new java.util.ArrayList<Object>();
				TransferManager source = menu.table.session.getSource();
				items.add(menu.isFile ? source.getFileInfo(menu.fileItem.getAbsolutePath()) : source.getItemInfo(menu.folderItem.getPath()));
				javax.swing.SwingUtilities.invokeLater(() -> new OptionsDialog(menu.table.session, items, window));
			} catch (Exception ex) {
				javax.swing.SwingUtilities.invokeLater(() -> javax.swing.JOptionPane.showMessageDialog(window, ex.getMessage(), "",
						javax.swing.JOptionPane.ERROR_MESSAGE));
			}
		});
	}
}
