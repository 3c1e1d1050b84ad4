package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The saved session menu's item: opens the session in a new tab of the popup's main window. */
class PlaybackActionListener implements ActionListener {
	final NodePopupMenu owner;

	PlaybackActionListener(NodePopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (owner.fileItem == null) {
			return;
		}
		MainWindow2 window = (MainWindow2) owner.listener.getOwner();
		com.Document2 document = window.getDocument(window.getTabPanel().getItems().size());
		document.setSettings(AppContext.getInstance().getProfiles().getProfile(owner.fileItem.path));
		window.loadDocument(document, owner.fileItem.path, false);
		owner.listener.closePopup();
	}
}
