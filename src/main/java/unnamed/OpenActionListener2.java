package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.UrlUtil;

/**
 * Opens the mail settings page's link ({@code MailSettingsPanel}) in the browser. It stands in no
 * file; the link's address was one of the program's hidden strings and is blank.
 */
class OpenActionListener2 implements ActionListener {
	final MailSettingsPanel owner;

	OpenActionListener2(MailSettingsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		UrlUtil.browseSafely("");
	}
}
