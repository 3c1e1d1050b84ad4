package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The listener of the permissions dialog's first box ({@link OptionsDialog}), which does nothing. */
class EmptyActionListener2 implements ActionListener {
	final OptionsDialog owner;

	EmptyActionListener2(OptionsDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
	}
}
