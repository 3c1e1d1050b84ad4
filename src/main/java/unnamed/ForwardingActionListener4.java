/*
 * Routes an action event to the main window's close confirmation and does not look at the event
 * itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener4 implements ActionListener {
	
	final MainWindow2 target;

	ForwardingActionListener4(MainWindow2 target) {
		this.target = target;
	}

	public void actionPerformed(ActionEvent event) {
		target.confirmClose();
	}
}
