package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Closes the permissions dialog ({@link OptionsDialog}) without changing anything. */
class CloseDialogListener implements ActionListener {
	final OptionsDialog owner;

	CloseDialogListener(OptionsDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.setVisible(false);
	}
}
