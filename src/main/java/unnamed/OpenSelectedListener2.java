package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import java.awt.Desktop;
import java.io.File;

/** The saved session menu's item: opens the session's file on the desktop. */
class OpenSelectedListener2 implements ActionListener {
	final NodePopupMenu owner;

	OpenSelectedListener2(NodePopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			Desktop.getDesktop().open(new File(owner.fileItem.path));
		} catch (Exception ex) {
			Logger2.info(String.valueOf(ex));
		}
	}
}
