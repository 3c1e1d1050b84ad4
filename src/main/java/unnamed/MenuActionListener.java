/*
 * Reacts to any menu action by posting a ReloadTask2 for this listener to the shared dispatcher,
 * ignoring the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuActionListener implements ActionListener {

	MenuActionListener(TreeNodeMenu menu) {
		super();
		owner = menu;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {

		AppContext.dispatcher.post(new ReloadTask2(this));
	}

	final TreeNodeMenu owner;
}
