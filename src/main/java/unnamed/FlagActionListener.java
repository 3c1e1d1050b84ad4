package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The saved session menu's item: flags the session, or takes its flag away, in its file. */
class FlagActionListener implements ActionListener {
	final NodePopupMenu owner;

	FlagActionListener(NodePopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (owner.fileItem == null) {
			return;
		}
		ProfileSettings2 profile = AppContext.getInstance().getProfiles().getProfile(owner.fileItem.path);
		profile.setDirty(!profile.isDirty());
		try {
			profile.save();
		} catch (Exception ex) {
			Logger2.info(String.valueOf(ex));
		}
	}
}
