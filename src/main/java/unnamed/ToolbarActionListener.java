package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The mail settings page's test button ({@code MailSettingsPanel}): it sends the test mail on the
 * client's scheduler, as the page keeps its button off until the test is done. It stands in no file.
 */
class ToolbarActionListener implements ActionListener {
	final MailSettingsPanel owner;

	ToolbarActionListener(MailSettingsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		AppContext.scheduler.schedule(owner::sendTestEmail);
	}
}
