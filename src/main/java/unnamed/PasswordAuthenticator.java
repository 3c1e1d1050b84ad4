package unnamed;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/** The login of the mail settings page's test mail ({@code MailSettingsPanel}). It stands in no file. */
class PasswordAuthenticator extends Authenticator {
	final MailSettingsPanel owner;
	final String username;
	final String password;

	PasswordAuthenticator(MailSettingsPanel owner, String username, String password) {
		this.owner = owner;
		this.username = username;
		this.password = password;
	}

	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(username, password);
	}
}
