package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The folders page's reload button: the current folder's data is read anew, and the folders listed again. */
class ReloadActionListener implements ActionListener {
	final RecentFilesPanel owner;

	ReloadActionListener(RecentFilesPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (!Helpers.isBlank(owner.currentPath)) {
			AppContext.getInstance().load(owner.currentPath);
		}
		owner.updateTable();
		owner.updateInfo();
	}
}
