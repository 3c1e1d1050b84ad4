package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The folders page's use button: the selected folder becomes the client's data folder ({@link RecentFilesPanel#changePath}). */
class CommandListener implements ActionListener {
	final RecentFilesPanel owner;

	CommandListener(RecentFilesPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		int row = owner.table.getSelectedRow();
		if (row >= 0) {
			owner.changePath(owner.historyModel.getRows().get(row));
		}
	}
}
