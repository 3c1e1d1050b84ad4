package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The session password dialog's second button: closes it with no password taken. */
class HideWindowListener implements ActionListener {
	final PasswordDialog owner;

	HideWindowListener(PasswordDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.setVisible(false);
	}
}
