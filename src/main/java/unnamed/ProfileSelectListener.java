/*
 * Applies a chosen profile's source to the history panel and to the profile saved under the
 * panel's selected name. Without a valid license it only shows the license dialog. A failed save
 * is printed and otherwise ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButtonMenuItem;

class ProfileSelectListener implements ActionListener {
	final JRadioButtonMenuItem item;
	final Record2 profile;
	final HistoryPanel owner;
	ProfileSelectListener(HistoryPanel owner,
			final JRadioButtonMenuItem seqItem, final Record2 rec) {
		this.owner = owner;
		this.item = seqItem;
		this.profile = rec;
	}

	@Override
	public void actionPerformed(final ActionEvent a0) {
		if (!AppContext.getInstance().getLicense().isValid()) {
			AppContext.getInstance().showLicenseDialog();
			return;
		}
		String title = this.item.getText();
		// The menu item's text becomes the title, and the profile's source is copied into the
		// owner's settings.
		this.owner.data.getSettings().setSource(this.profile.getSource());
		this.owner.data.setTitle(title);
		ProfileSettings2 temp = AppContext.getInstance().getProfiles().getProfile(this.owner.selectedName);
		temp.setSource(profile.getSource());
		try {
			// Persists the stored profile; the in-memory settings above are already changed even
			// if this fails.
			temp.save();
		} catch (final Exception e2) {
			e2.printStackTrace();
		}
	}
}
