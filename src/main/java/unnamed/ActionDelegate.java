package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The master password change dialog's first button: takes the new password entered. */
class ActionDelegate implements ActionListener {
	final PasswordChangeDialog owner;

	ActionDelegate(PasswordChangeDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.submit();
	}
}
