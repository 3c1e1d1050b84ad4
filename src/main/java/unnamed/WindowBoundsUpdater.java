package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The popup's button: it closes the open popup, or opens it with its items brought up to date. */
class WindowBoundsUpdater implements ActionListener {
	final AutoCompleteDialog owner;

	WindowBoundsUpdater(AutoCompleteDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (owner.isVisible()) {
			owner.dismissLater();
		} else {
			owner.refreshItems();
			owner.showLater();
		}
	}
}
