package unnamed;

import javax.swing.JPasswordField;

/** The same for the password that the installer asks for ({@code Updater2.promptPassword}). */
class PasswordOptionListener extends PasswordListener {
	PasswordOptionListener(Updater2 owner, JPasswordField field) {
		super(owner, field);
	}
}
