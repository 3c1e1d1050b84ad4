package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The folders page's remove button: the selected folder is no longer one of the client's folders; its files stay. */
class FileDeleteListener implements ActionListener {
	final RecentFilesPanel owner;

	FileDeleteListener(RecentFilesPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		int row = owner.table.getSelectedRow();
		if (row >= 0) {
			AppContext.entries.remove(row);
			owner.updateTable();
			owner.updateInfo();
		}
	}
}
