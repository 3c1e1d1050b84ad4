/*
 * Reacts to every action event by calling AppContext.getInstance().refresh(), regardless of the
 * event's details.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener4 implements ActionListener{

	final ConfirmDialog2 owner;
	
	RefreshListener4(ConfirmDialog2 target) {
		owner = target;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		AppContext.getInstance().refresh();
	}

}
