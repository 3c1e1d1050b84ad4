package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The master password change dialog's second button: closes it and forgets what was typed. */
class ClosePanelListener implements ActionListener {
	final PasswordChangeDialog owner;

	ClosePanelListener(PasswordChangeDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.setVisible(false);
		owner.clearFields();
	}
}
