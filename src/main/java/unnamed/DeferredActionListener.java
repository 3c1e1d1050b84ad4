package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/** Brings its owner's view up to date after the action, on the event thread ({@link RefreshTask15}). */
class DeferredActionListener implements ActionListener {
	/** Whose view is brought up to date. */
	static class Owner {
		final com.Refreshable3 target;

		Owner(com.Refreshable3 target) {
			this.target = target;
		}
	}

	final Owner owner;

	DeferredActionListener(Owner owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		SwingUtilities.invokeLater(new RefreshTask15(this));
	}
}
