package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import java.awt.Desktop;
import java.io.File;

/** The saved session menu's item: opens the folder of the session's file on the desktop. */
class OpenSelectedFileListener implements ActionListener {
	final NodePopupMenu owner;

	OpenSelectedFileListener(NodePopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			Desktop.getDesktop().open(new File(owner.fileItem.path).getParentFile());
		} catch (Exception ex) {
			Logger2.info(String.valueOf(ex));
		}
	}
}
