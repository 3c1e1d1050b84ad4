package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The session password dialog's first button: takes the password entered. */
class ClickListener implements ActionListener {
	final PasswordDialog owner;

	ClickListener(PasswordDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.submit();
	}
}
