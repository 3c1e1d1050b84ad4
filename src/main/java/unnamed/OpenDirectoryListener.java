package unnamed;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

/** The folders page's open button: opens the selected folder on the desktop. */
class OpenDirectoryListener implements ActionListener {
	final RecentFilesPanel owner;

	OpenDirectoryListener(RecentFilesPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		int row = owner.table.getSelectedRow();
		try {
			if (row >= 0) {
				Desktop.getDesktop().open(new File(owner.historyModel.getRows().get(row)));
			}
		} catch (Exception ex) {
			Logger2.info(String.valueOf(ex));
		}
	}
}
