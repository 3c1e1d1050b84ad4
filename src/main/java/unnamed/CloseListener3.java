package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The selection dialog's second button: closes it with nothing taken. */
class CloseListener3 implements ActionListener {
	final SelectionDialog owner;

	CloseListener3(SelectionDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.setConfirmed(false);
		owner.setVisible(false);
	}
}
