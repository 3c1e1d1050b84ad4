package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The mail settings page's save button ({@code MailSettingsPanel}). It stands in no file. */
class RunListener implements ActionListener {
	final MailSettingsPanel owner;

	RunListener(MailSettingsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.saveSettings();
	}
}
