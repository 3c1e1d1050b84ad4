package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/** Shows the target's item in its panel's view after the action, on the event thread ({@link ViewUpdater}). */
class DispatchListener implements ActionListener {
	/** What shows an item. */
	interface View {
		void display(Object item);
	}

	/** A panel with a view. */
	interface Panel {
		View getView();
	}

	/** The item to show, and the panel it shows in. */
	static class Target {
		Object item;
		final Panel panel;

		Target(Panel panel) {
			this.panel = panel;
		}
	}

	final Target target;

	DispatchListener(Target target) {
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		SwingUtilities.invokeLater(new ViewUpdater(this));
	}
}
