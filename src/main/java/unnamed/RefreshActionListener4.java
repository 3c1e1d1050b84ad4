package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Gives the document back to its main window, and closes its own window. */
class RefreshActionListener4 implements ActionListener {
	final MenuPanel owner;

	RefreshActionListener4(MenuPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.hidePanel();
	}
}
