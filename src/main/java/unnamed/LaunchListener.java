package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The updater dialog's close button: hides the dialog. */
class LaunchListener implements ActionListener {
	final LogDialog owner;

	LaunchListener(LogDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.setVisible(false);
	}
}
