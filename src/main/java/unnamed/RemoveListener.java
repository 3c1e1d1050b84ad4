package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The row menu's item that deletes the selected file ({@link ErrorReportTask}) or folder with all that it holds, once asked. */
class RemoveListener implements ActionListener {
	final RowPopupMenu menu;

	RemoveListener(RowPopupMenu menu) {
		this.menu = menu;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (javax.swing.JOptionPane.showConfirmDialog(menu.table, "", "", javax.swing.JOptionPane.YES_NO_OPTION) != javax.swing.JOptionPane.YES_OPTION) {
			return;
		}
		FileBrowserPanel2 browser = menu.table.session;
		if (menu.isFile) {
			AppContext.worker.submit(new ErrorReportTask(browser, menu.fileItem));
		} else {
			MessageDialog dialog = new MessageDialog(javax.swing.SwingUtilities.getWindowAncestor(menu.table));
			dialog.setVisible(true);
			AppContext.worker.submit(new BatchLoadTask(browser, browser.getSource(), menu.folderItem.getPath(), new java.util.ArrayList<Object>(),
					dialog, menu.folderItem, true, menu.table));
		}
	}
}
