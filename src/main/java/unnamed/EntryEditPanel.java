package unnamed;

/**
 * The owner of {@code SelectedStateListener}, which has it bring its fields' states up to date
 * when a choice is selected. It stands in no file: the files in the build call this one method of it.
 */
interface EntryEditPanel {
	void updateFieldStates();

	/** Encrypts the password entered in the field in place, where it differs from the session's stored one ({@code PasswordDialog}). */
	static void encodePassword(javax.swing.JPasswordField field, ProfileSettings2 account) {
		MailSettingsPanel.restorePassword(field, account.getNote());
	}
}
