package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The saved session menu's item: reads the session from its file again. */
class ReloadListener3 implements ActionListener {
	final NodePopupMenu owner;

	ReloadListener3(NodePopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (owner.fileItem != null) {
			try {
				AppContext.getInstance().getProfiles().getProfile(owner.fileItem.path).load();
			} catch (Exception ex) {
				Logger2.info(String.valueOf(ex));
			}
		}
		owner.session.reloadNode(owner.session.folderOf(owner.treeNode));
	}
}
