package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The master password dialog's first button: takes the password entered. */
class TriggerListener implements ActionListener {
	final PasswordDialog2 owner;

	TriggerListener(PasswordDialog2 owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.submit();
	}
}
