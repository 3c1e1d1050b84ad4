package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The master password dialog's second button: closes it and forgets what was typed. */
class CloseDialogAction implements ActionListener {
	final PasswordDialog2 owner;

	CloseDialogAction(PasswordDialog2 owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.setVisible(false);
		owner.clearPassword();
	}
}
